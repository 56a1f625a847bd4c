package valvator.mobile.union.valvator;

public class Config
{
    // 이미지 폭 높이 기본값
    public static int IMAGE_WIDTH = 540;
    public static int IMAGE_HEIGHT = 540;

    /**
     * Base URLs carry no trailing slash except VALVATOR_URL; the *_PATH values start with "/" and
     * are meant to be appended to a base without one.
     */
    public static String REQEUST_SERVER_URL = "https://vnorder.shop-pos.example";
    public static String IMAGE_URL = "https://vnimage.shop-pos.example:8100";
    public static String VALVATOR_URL = "https://vnorder.shop-pos.example/";
    public static String SAVE_PATH = "/api/item/image/update";
    public static String SERVER_SAVE_PATH = "/api/item/image/server/update";
    public static String SEARCH_PATH = "/api/item/image/searchList";
}
