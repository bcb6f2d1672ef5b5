package com.vallelia.jio.jiosdk.util;

/**
 * Filters and sort orders of the file lists. QUERY_FILTER_LIST constants print as their display
 * name, and lookupByDisplayName turns that text back into the constant (the file cache keys its
 * lists by it).
 */
public class FileFilterTypeList {

    public enum QUERY_FILTER_LIST {
        MIME_TYPE_ALL("all"),
        MIME_TYPE_IMAGE("image"),
        MIME_TYPE_VIDEO("video"),
        MIME_TYPE_AUDIO("audio"),
        MIME_TYPE_DOCUMENTS("documents"),
        MIME_TYPE_IMAGE_AND_VIDEO("image_and_video"),
        MIME_TYPE_FILTER_AUDIO_FROM_ALL("all_without_audio"),
        MIME_TYPE_APPLICATION("application"),
        MIME_TYPE_MESSAGE("message"),
        MIME_TYPE_MODEL("model"),
        MIME_TYPE_MULTIPART("multipart"),
        MIME_TYPE_TEXT("text"),
        MIME_TYPE_NONE("none"),
        FILTER_BY_OFFLINE("offline"),
        FILTER_BY_FOLDER("folder"),
        FILTER_BY_FOLDER_PARENT_KEY("folder_parent_key"),
        FILTER_BY_NON_BOARD_FOLDER_PARENT_KEY("non_board_folder_parent_key"),
        FILTER_BY_BOARD_MEDIA_FILES("board_media_files");

        private final String displayName;

        QUERY_FILTER_LIST(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        /** Returns null for text that no constant prints as. */
        public static QUERY_FILTER_LIST lookupByDisplayName(String displayName) {
            for (QUERY_FILTER_LIST filter : values()) {
                if (filter.displayName.equals(displayName)) {
                    return filter;
                }
            }
            return null;
        }

        /** True when [otherName] is this constant's display name. */
        public boolean equalsName(String otherName) {
            return displayName.equals(otherName);
        }

        @Override
        public String toString() {
            return displayName;
        }
    }

    public enum QUERY_SORT_LIST {
        SORT_BY_DATE_CREATED, SORT_BY_DATE_MODIFIED, SORT_BY_NAME, SORT_BY_SIZE, SORT_FOR_SEARCH
    }

    public enum UNIFIED_VIEW_FILTER {
        JIOCLOUD_ONLY, LOCAL_ONLY, JIOCLOUD_AND_LOCAL
    }
}
