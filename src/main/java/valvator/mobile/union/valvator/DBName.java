/*
 * Gathers table and column name strings in one place: Item and Grp as table names, then column
 * names such as StoreCode and ItemCode. FIELD_NAME_TAG and FIELD_NAME_IMAGEPATH match the "Tag"
 * and "ImagePath" keys GridImageViewAdapter reads, though that adapter writes its own literals.
 */
package valvator.mobile.union.valvator;

public class DBName
{
    /// @brief 테이블 이름
    public static final String TABLE_NAME_ITEM = "Item";
    public static final String TABLE_NAME_GROUP = "Grp";


    /// @brief Field 이름
    public static final String FIELD_NAME_STORECODE = "StoreCode";
    public static final String FIELD_NAME_GROUPID = "GroupID";
    public static final String FIELD_NAME_ITEMCODE = "ItemCode";
    public static final String FIELD_NAME_PRICE = "Price";
    public static final String FIELD_NAME_IMAGEPATH = "ImagePath";
    public static final String FIELD_NAME_TAG = "Tag";
    public static final String FIELD_NAME_GRPCODE = "GrpCode";
    public static final String FIELD_NAME_ITEMNAME = "ItemName";
    public static final String FIELD_NAME_IMAGESEARCHYN = "ImageSearchYn";
    public static final String FIELD_NAME_GRPNAME = "GrpName";
    public static final String FIELD_NAME_USERID = "UserID";
}
