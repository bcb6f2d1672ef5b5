/*
 * Same status pattern as JioFileBaseObject, but for upload queue items. setStatus rejects null and
 * then pushes an UploadQueueStatus into a BehaviorSubject. getStatusObservable returns that
 * subject, so a late subscriber first receives the most recent status.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

public abstract class JioUploadBaseObject<T> {


            private BehaviorSubject statusSubject= BehaviorSubject.create();
                @NotNull
                public final Subject getStatusObservable(){
                    return statusSubject;
                }
                public final void setStatus(@NotNull UploadQueueStatus status){
                    Intrinsics.checkNotNullParameter(status,"status");
                    statusSubject.onNext(status);
                }
                public abstract T getKey();
                public abstract void setKey(T key);

            /**
             * A subscriber that joins late sees only the last of these values, not the sequence
             * that led up to it.
             */
            public enum UploadQueueStatus {
                FILE_UPLOAD_QUEUED,FILE_UPLOAD_PAUSED,FILE_UPLOAD_METADATA_SENT,FILE_UPLOAD_PROGRESS,
                FILE_UPLOAD_COMPLETE,FILE_UPLOAD_ERROR,FILE_UPLOAD_CANCELLED,FILE_UPLOAD_RESUME,BOARDS_LIST_UPDATED,FILE_UPLOAD_QUOTA_FULL,FILE_ALREADY_PRESENT_ERROR
            }

}
