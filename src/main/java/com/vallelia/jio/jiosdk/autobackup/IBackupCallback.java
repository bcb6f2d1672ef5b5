package com.vallelia.jio.jiosdk.autobackup;

/**
 * Packets are named by a long id, so implementers need no packet object to cancel, retry or finish
 * one.
 */
public interface IBackupCallback {
    /**
     * Cancels the packet with the given id.
     * @param id id of the packet
     */
    void cancelPacket(long id);
    /**
     * Retries the packet with the given id.
     * @param id id of the packet
     */
    void retryPacket(long id);
    /**
     * Called when the packet with the given id has finished.
     * @param id id of the packet
     */
    void finishPacket(long id);

    String getUserId();
}
