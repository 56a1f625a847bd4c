/*
 * Robolectric tests for GridImageViewAdapter: one fills a GridView from a JSON array and checks
 * each cell's tag text and that its image was fetched from a local HTTP server through
 * Config.IMAGE_URL; the other calls getView directly to check view reuse, that an item lacking Tag
 * leaves the earlier text, and that a non-object item yields null.
 */
package valvator.mobile.union.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valvator.mobile.union.valvator.Config;
import valvator.mobile.union.valvator.R;

@RunWith(RobolectricTestRunner.class)
public class GridImageViewAdapterTest
{
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    @Test
    public void gridShowsEachItemsTagAndImage() throws Exception
    {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG built in memory is the response body for every request, whatever path is
        // asked.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);
        // Thread-safe list, because the server handler records paths on its own threads while the
        // test thread reads them.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, read back below to build Config.IMAGE_URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        // Config.IMAGE_URL is static and shared, so this points the adapter's image requests at
        // the local server.
        Config.IMAGE_URL = "http://127.0.0.1:" + server.getAddress().getPort();

        GridView grid = new GridView(activity);
        grid.setAdapter(new GridImageViewAdapter(new JSONArray(
                "[{'Tag':'Coffee','ImagePath':'/coffee.png'},{'Tag':'Tea','ImagePath':'/tea.png'}]"), activity));
        activity.setContentView(grid);
        // Polls for up to 10 seconds, idling the main looper every 20 ms so posted layout and
        // image work runs, until both cells exist with drawables.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20))
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (grid.getChildCount() == 2 && image(grid, 0) != null && image(grid, 1) != null) break;
        }
        server.stop(0);

        assertEquals("Coffee", text(grid.getChildAt(0)));
        assertEquals("Tea", text(grid.getChildAt(1)));
        assertNotNull(image(grid, 0));
        assertNotNull(image(grid, 1));
        assertTrue(asked.contains("/coffee.png") && asked.contains("/tea.png"));
    }

    @Test
    public void recycledCellWithoutTagKeepsTextAndNonObjectItemIsNull() throws Exception
    {
        GridImageViewAdapter adapter = new GridImageViewAdapter(new JSONArray("[{'Tag':'Coffee'},{},'text']"), activity);
        GridView grid = new GridView(activity);

        View cell = adapter.getView(0, null, grid);
        // Passing the first cell as convertView must return that same view; item 1 has no Tag, so
        // its text stays Coffee.
        assertSame(cell, adapter.getView(1, cell, grid));
        assertEquals("Coffee", text(cell));
        assertNull(adapter.getItem(2));
    }

    private static String text(View cell)
    {
        return ((TextView) cell.findViewById(R.id.tv_grid_ItemName)).getText().toString();
    }

    private static Object image(GridView grid, int position)
    {
        return ((ImageView) grid.getChildAt(position).findViewById(R.id.iv_grid_image)).getDrawable();
    }
}
