package com.vallelia.jio.jiosdk.system;

import android.os.Message;

import com.vallelia.jio.jiosdk.exception.JioTejException;

/**
 * Class AMCabDownload.
 */
public class AMCabDownload {

    /**
     * Callback interface for download CAB functionality
     */
    public interface ICabCallBack extends ICallback {
        /**
         * Called by SDK when there is a fault.
         *
         * @param message SDK message
         */
        public void onFault(Message message);

        /**
         * Called by SDK when the download of CAB is complete.
         *
         * @param message SDK message
         */
        public void onCabDataDownloadingCompleted(Message message);

        /**
         * Called by SDK when download of CAB starts.
         *
         * @param message SDK message
         */
        public void onCabDataDownloadingStarted(Message message);

        /**
         * Called by SDK when a CAB Chunk is Downloaded from the server
         *
         * @param message SDK message
         */

        public void onCabChunkReceived(Message message);

        /**
         * These four callbacks have no Javadoc and, like the ones above, receive the SDK message
         * as is. Together with onFault(JioTejException) from ICallback, an implementor has two
         * fault entry points to cover.
         */
        void closeScreen(Message message);

        void onSuccess(Message message);

        void nothingToDownload(Message message);

        void notifyCAB(Message message);
    }

    /**
     * Implementor for callback interface for download CAB functionality
     */
    public static class cabDownloadImplementor implements ICabCallBack {

        /**
         * Default constructor.
         */
        public cabDownloadImplementor() {
            // Default No-op constructor
        }

        /**
         * This overload comes from ICallback and takes an exception, while onFault(Message) below
         * takes an SDK message. Every body here is empty, so a subclass overrides only the events
         * it needs and the rest are ignored.
         */
        @Override
        public void onFault(JioTejException e) {

        }

        @Override
        public void closeScreen(Message message) {

        }

        @Override
        public void onSuccess(Message message) {

        }

        @Override
        public void onFault(Message message) {

        }

        @Override
        public void onCabDataDownloadingCompleted(Message message) {

        }

        @Override
        public void onCabDataDownloadingStarted(Message message) {

        }

        @Override
        public void nothingToDownload(Message message) {

        }

        @Override
        public void onCabChunkReceived(Message message) {

        }

        @Override
        public void notifyCAB(Message message) {

        }
    }
}
