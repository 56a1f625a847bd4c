/*
 * Fills a grid from a JSON array of objects, one cell per element. Each cell shows the element's
 * "Tag" string and an image that Glide loads from Config.IMAGE_URL followed by its "ImagePath".
 * Each cell view is inflated once and then recycled, with its child views cached in a ViewHolder
 * kept as the view's tag. setData only swaps the array and does not call notifyDataSetChanged
 * itself.
 */
package valvator.mobile.union.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import valvator.mobile.union.valvator.Config;
import valvator.mobile.union.valvator.R;

public class GridImageViewAdapter extends BaseAdapter
{
    /**
     * Must be non-null before the grid asks for a count, because getCount reads its length
     * directly.
     */
    private JSONArray itemList;
    private Activity context;

    static class ViewHolder
    {
        TextView tvItemName;
        ImageView ivImage;
    }

    public GridImageViewAdapter(JSONArray list, Activity context)
    {
        itemList = list;
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return itemList.length();
    }

    @Override
    public JSONObject getItem(int position)
    {
        try
        {
            return itemList.getJSONObject(position);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Reached when the position is out of range or the element is not an object, since
        // getJSONObject throws JSONException in both cases.
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the id, so ids describe slots rather than items and change
        // meaning after setData.
        return position;
    }

    public void setData(JSONArray value)
    {
        itemList = value;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder holder = null;

        if (view == null)
        {
            view = context.getLayoutInflater().inflate(R.layout.content_grid, parent, false);
            holder = new ViewHolder();

            holder.tvItemName = view.findViewById(R.id.tv_grid_ItemName);
            holder.ivImage = view.findViewById(R.id.iv_grid_image);

            view.setTag(holder);
        }
        else
        {
            // A recycled view already carries its holder, so the view lookups are skipped.
            holder = (ViewHolder)view.getTag();
        }

        try
        {
            // If "Tag" or "ImagePath" is missing, the exception skips the remaining updates, so a
            // recycled cell keeps what it showed before.
            JSONObject item = (JSONObject) itemList.get(position);

            holder.tvItemName.setText(item.getString("Tag"));

            Glide
                    .with(context)
                    .load(Config.IMAGE_URL + item.getString("ImagePath"))
                    .into(holder.ivImage);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return view;
    }
}
