package com.vallelia.jio.jiosdk.system;

import android.os.Message;

/**
 * Class AMMergeCallback.
 */
public class AMMergeCallback {

    /**
     * This interface will be instantiated by the JioObject and then the instantiated object
     * (which can , in turn, call these method) will be passed to SDK, so that The SDK can call
     * these methods on the instantiated object in JioObject. In other words it provides
     * provision of a callback to the instantiated object type Local Contact list
     */
    public interface IMergeContactsCallBack {
        /**
         * Called by SDK when contacts have been merged. By providing such Callback mechanism,
         * it's helpful to know the status of merge contacts process
         */
        public void onContactsMerged(Message message);

        /**
         * Called by SDK when there is a fault.
         *
         * @param message SDK message
         */
        public void onFault(Message message);
    }

    /**
     * Class IGetMergeContactCallBack.
     */
    public interface IGetMergeContactCallBack {
        /**
         * Called by SDK when there is a fault.
         *
         * @param message SDK message
         */
        public void onFault(Message message);

        /**
         * Called by SDK when single merge suggestion is received by client.
         *
         * @param message SDK message
         */
        public void onContactReceived(Message message);
    }

    /**
     * Delivers merge suggestions as a whole, whereas IGetMergeContactCallBack is called for one
     * suggestion at a time. Like every interface in this class, it does not extend ICallback, so
     * faults arrive only as a Message.
     */
    public interface IMergeSuggestionCallBack {

        /**
         * Called by SDK when there is a fault.
         *
         * @param message SDK message
         */
        public void onFault(Message message);

        /**
         * Called by SDK when merge suggestion is received by client.
         *
         * @param message SDK message
         */
        public void onMergeSuggestionReceived(Message message);
    }

    /**
     * Completion callback for merging every pending suggestion in one go. Faults arrive only
     * through onFault(Message), since there is no exception overload.
     */
    public interface IMergeAllCallback {

        /**
         * Called by SDK when there is a fault.
         *
         * @param message SDK message
         */
        public void onFault(Message message);

        /**
         * Called by SDK when all merge suggestion is  merged.
         *
         * @param message SDK message
         */
        public void onAllSuggestionMerged(Message message);
    }

    /**
     * Counterpart of IMergeAllCallback: it reports that all suggestions were deleted at the server
     * rather than merged.
     */
    public interface IDiscardAllCallback {

        /**
         * Called by SDK when there is a fault.
         *
         * @param message SDK message
         */
        public void onFault(Message message);

        /**
         * Called by SDK when all merge suggestion is deleted at server.
         *
         * @param message SDK message
         */
        public void onAllSuggestionDiscarded(Message message);
    }
}
