package com.tt.timeline;

/**
 * Keys and values of the result that the task screens hand back when they close.
 */
public class AppConstant {

    /**
     * Extra keys of the result intent.
     */
    public static class RefreshKey {
        public static final String REFRESH_TYPE = "refresh_type";
        public static final String REFRESH_ITEM_ID = "refresh_item_id";
    }

    /**
     * What happened to the task. DELETE is also a result code, so none of them is RESULT_OK (-1)
     * or RESULT_CANCELED (0).
     */
    public static class RefreshType {
        public static final int INSERT = 1;
        public static final int EDIT = 2;
        public static final int DELETE = 3;
    }
}
