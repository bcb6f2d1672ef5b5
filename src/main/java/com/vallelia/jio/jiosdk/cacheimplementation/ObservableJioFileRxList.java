/*
 * Keeps an ordered list of file items together with a key-to-item map, and announces each change
 * as an RxList event on a PublishProcessor that callers get from getObservable. Most mutating
 * methods take a snapshot of the list into oldList before changing anything, then emit one event
 * naming the ChangeType, so subscribers can diff the old list against the new one. Items are
 * matched by key through hashMap, and also by content hash through mLocalFileHashKeyMap, which
 * maps a hash to the key of an item already present. A hash match is replaced in place and marked
 * as a cloud file. Batch removes and moves only emit events, in groups of 50, and leave the stored
 * data alone. Every item is cast to JioFile, so T must be a JioFile type at run time.
 */
package com.vallelia.jio.jiosdk.cacheimplementation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallelia.jio.jiosdk.system.JioFile;
import com.vallelia.jio.jiosdk.util.FileFilterTypeList;
import com.vallelia.jio.jiosdk.util.JioLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Supplier;
import io.reactivex.rxjava3.internal.functions.ObjectHelper;
import io.reactivex.rxjava3.internal.util.ArrayListSupplier;
import io.reactivex.rxjava3.processors.PublishProcessor;

public class ObservableJioFileRxList<V, T extends JioFileBaseObject<V>> implements Iterable<T> {
    
    /**
     * Shared by every instance because it is static. The comparator reads it on each compare, so
     * changing it changes where later addJioFile calls insert items.
     */
    public static FileFilterTypeList.QUERY_SORT_LIST mMimeSortTypeToPass = FileFilterTypeList.QUERY_SORT_LIST.SORT_BY_DATE_CREATED;
    /**
     * For SORT_BY_NAME, items of the same kind compare by name ignoring case, and folders come
     * before files. For the two date orders, items of the same kind compare by ascending date, and
     * folders come after files. Any other sort value makes all items compare as equal.
     */
    Comparator<JioFile> fileComparator = new Comparator<JioFile>() {
        @Override
        public int compare(JioFile o1, JioFile o2) {
            int c;
            switch (mMimeSortTypeToPass) {
                
                case SORT_BY_NAME: {
                    
                    if ((o1.isFolderObj() && o2.isFolderObj()) || (!o1.isFolderObj() && !o2.isFolderObj())) {

                        c = o1.getObjectName().compareToIgnoreCase(o2.getObjectName());
                    } else {
                        if (o1.isFolderObj() && !o2.isFolderObj()) {
                            c = -1;
                        } else if (!o1.isFolderObj() && o2.isFolderObj()) {
                            c = 1;
                        } else {
                            c = 0;
                        }
                    }
                    break;
                }
                case SORT_BY_DATE_CREATED: {

                    if ((o1.isFolderObj() && o2.isFolderObj()) || (!o1.isFolderObj() && !o2.isFolderObj())) {


                        Long l1 = o1.getFileCreatedDate();
                        Long l2 = o2.getFileCreatedDate();

                        c = Long.compare(l1, l2);
                    } else {
                        if (o1.isFolderObj() && !o2.isFolderObj()) {
                            c = 1;
                        } else if (!o1.isFolderObj() && o2.isFolderObj()) {
                            c = -1;
                        } else {
                            c = 0;
                        }
                    }
                    break;
                }

                case SORT_BY_DATE_MODIFIED: {

                    if ((o1.isFolderObj() && o2.isFolderObj()) || (!o1.isFolderObj() && !o2.isFolderObj())) {
                        c = Long.compare(o1.getModifiedDate(), o2.getModifiedDate());
                    } else {
                        if (o1.isFolderObj() && !o2.isFolderObj()) {
                            c = 1;
                        } else if (!o1.isFolderObj() && o2.isFolderObj()) {
                            c = -1;
                        } else {
                            c = 0;
                        }
                    }
                    break;
                }

                default:
                    return 0;
            }
            return c;
        }
    };
    @NonNull
    private final PublishProcessor changeSubject;
    /**
     * Holds items in display order, wrapped as a synchronized list; hashMap is a plain map with no
     * locking of its own.
     */
    public final List<T> list = Collections.synchronizedList(new ArrayList<T>());
    @NonNull
    public final LinkedHashMap<V, T> hashMap = new LinkedHashMap<>();
    /**
     * Maps a content hash to the key of an item; hasItemWithHash and the replace paths use it to
     * find an already listed copy of an incoming file.
     */
    public HashMap<String, String> mLocalFileHashKeyMap;

    /**
     * Takes the hash-to-key map from the cache once. The processor starts with no subscribers, so
     * events sent before anyone subscribes are lost.
     */
    public ObservableJioFileRxList(JioFileCache fileCache) {
        mLocalFileHashKeyMap = fileCache.getLocalFileHashMap();
        this.changeSubject = PublishProcessor.create();

    }

    /**
     * Add an item to the list
     */
    public void add(@NonNull final T value) {
        // Inserting at index 0 puts the item at the top of the list.
        add(value, 0);
    }

    /**
     * Add an item to the list at the given position
     */
    public void add(@NonNull final T value, int index) {

        // A null value or null key is ignored, and so is a key already in hashMap; no event is
        // sent in either case.
        if (value == null || value.getKey() == null) {
            return;
        }

        T object = getItemByKey(value.getKey());

        if (object != null) {
            return;
        }
        // Snapshot taken before the insert so subscribers can compare it with the new list.
        List<T> oldList = new ArrayList<>(list);
        list.add(index, value);
        hashMap.put(value.getKey(), value);
        JioFile jioFile = (JioFile) value;
        // Carries the item, its index and the file's folder flag; index must be within 0..size or
        // list.add throws IndexOutOfBoundsException.
        RxList<T> rxlist = new RxList<>(ChangeType.ADD, value, index,jioFile.mIsFolder);
        rxlist.oldList = oldList;
        changeSubject.onNext(rxlist);
    }

    /**
     * Add an item to the list at the place given by the current sort order,
     * or replace it if an item with the same key exists
     */
    public void addJioFile(T c) {
        // An existing key is handed to replaceItem, which may change nothing and send no event.
        if (getItemByKey(c.getKey()) != null) {
            replaceItem(c);
            return;
        }

        List<T> oldList = new ArrayList<>(list);

        if (list != null) {
            boolean foundinGivePlace = false;
            int placeToAddItem = -1;
            // Treats list as ordered from greatest to least: the item goes before the first entry
            // it compares greater than. Example under SORT_BY_DATE_CREATED with file dates 300,
            // 200, 100: a new file dated 250 compares -1 against 300 and 1 against 200, so it is
            // placed at index 1.
            for (int i = 0; i < list.size(); i++) {
                if (fileComparator.compare((JioFile) c, (JioFile) list.get(i)) > 0) {
                    foundinGivePlace = true;
                    placeToAddItem = i;
                    break;
                }
            }


            if (foundinGivePlace) {
                JioFile jioFile = (JioFile) c;
                if (!hasItemWithHash(jioFile.getmHashValue(), (String) c.getKey())) {
                    list.add(placeToAddItem, c);
                } else {
                    // The hash maps to the key of a listed item. That item leaves list and
                    // hashMap, and the incoming file is inserted marked as a cloud file.
                    T itemByKey = getItemByKey((V) mLocalFileHashKeyMap.get(jioFile.getmHashValue()));
                    int removedIndex = list.indexOf(itemByKey);
                    if (removedIndex != -1) {
                        list.remove(removedIndex);
                        hashMap.remove(itemByKey.getKey());
                        // Removing an entry before the slot shifts later entries left by one.
                        // Example: a matched item at 1 and a slot at 3 means the new file goes in
                        // at 2.
                        if (removedIndex < placeToAddItem) {
                            placeToAddItem--;
                        }
                        ArrayList<T> arrayList = new ArrayList<>();
                        arrayList.add(itemByKey);
                        // Emits a REMOVE_BULK event for the dropped item before the ADD event
                        // below.
                        removeAll(arrayList, false);
                    }
                    list.add(placeToAddItem, (T) markAsCloudFile(jioFile));
                }
            } else {
                JioFile jioFile = (JioFile) c;
                if (!hasItemWithHash(jioFile.getmHashValue(), (String) c.getKey())) {
                    list.add(c);
                } else {
                    // With no sorted slot found, c replaces the matched item in place, and the
                    // matched item leaves hashMap; c is appended when the matched item is not in
                    // list.
                    T itemByKey = getItemByKey((V) mLocalFileHashKeyMap.get(jioFile.getmHashValue()));
                    int indexOf = list.indexOf(itemByKey);
                    if (indexOf != -1) {
                        list.remove(indexOf);
                        hashMap.remove(itemByKey.getKey());
                        list.add(indexOf, (T) markAsCloudFile(jioFile));
                    } else {
                        list.add((T) markAsCloudFile(jioFile));
                    }
                }
            }

            // The incoming file is stored under its own key in every branch.
            hashMap.put(c.getKey(), c);


            // The ADD event has no item and position 0; subscribers work from oldList and the
            // current list.
            RxList<T> rxlist = new RxList<>(ChangeType.ADD, null, 0);
            rxlist.oldList = oldList;
            JioLog.d("addJioFile", "listCount = " + list.size());
            JioLog.d("addJioFile", ((JioFile) c).getTitle());
            JioLog.d("addJioFile", "ObservableJioFIleRxList --> addAll: hasSubscriber " + changeSubject.hasSubscribers());
            changeSubject.onNext(rxlist);
        }
    }

    /**
     * Mutates and returns the same object. Type 1 is what remove checks to keep an item in the
     * list instead of dropping it.
     */
    JioFile markAsCloudFile(JioFile file) {
        file.setJioCloudFileType(1);
        return file;
    }

    /**
     * True only when the hash is mapped and the mapped key is currently in hashMap; a stale
     * mapping counts as no match.
     */
    private boolean hasItemWithHash(String hashValue, String key) {
        if (mLocalFileHashKeyMap.containsKey(hashValue)) {
            return getItemByKey((V) mLocalFileHashKeyMap.get(hashValue)) != null;
        }

        getItemByKey((V) key);
        return false;
    }

    /**
     * After completion the processor delivers no further events, so later changes reach no
     * subscriber.
     */
    public void complete() {
        changeSubject.onComplete();
    }


    /**
     * Delegates to the two-argument form.
     */
    public void addAll(@NonNull List<T> listValue, boolean isUiUpdateRequired, boolean isFromDelta) {
        addAll(listValue, isUiUpdateRequired);
    }

    /**
     * Adds all items in collection to the list
     */
    public synchronized void addAll(@NonNull List<T> listValue, boolean isUiUpdateRequired) {
        // A null or empty input emits EMPTY_LIST even when isUiUpdateRequired is false.
        if (listValue != null && listValue.size() > 0) {
            List<T> oldList = new ArrayList<>(list);

            int mCountForUIUpdate = 0;
            for (T item : listValue) {
                JioFile jioFile = (JioFile) item;
                // Items without a hash match are appended at the end, not placed by the sort
                // order.
                if (!hasItemWithHash(jioFile.getmHashValue(), (String) item.getKey())) {
                    list.add(item);
                    hashMap.put(item.getKey(), item);
                    item.setStatus(JioFileBaseObject.STATUS.ADDED);
                    mCountForUIUpdate++;
                } else {
                    // A hash match is replaced in place and is not counted; hashMap keeps it
                    // under the matched item's key.
                    T itemByKey = getItemByKey((V) mLocalFileHashKeyMap.get(jioFile.getmHashValue()));
                    int indexOf = list.indexOf(itemByKey);
                    list.remove(indexOf);
                    list.add(indexOf, (T) markAsCloudFile(jioFile));
                    hashMap.put(itemByKey.getKey(), item);
                }
            }
            // Only appended items count: one gives ADD, two or more give ADD_BULK, and a batch
            // that only replaced items sends nothing.
            if (mCountForUIUpdate > 0) {
                ChangeType changeType = mCountForUIUpdate > 1 ? ChangeType.ADD_BULK : ChangeType.ADD;
                RxList<T> rxlist = new RxList<>(changeType, null, 0);
                rxlist.oldList = oldList;

                JioLog.d("addAll", "listCount = " + list.size());
                // When false, list and hashMap still change but subscribers are not told.
                if (isUiUpdateRequired) {
                    JioLog.d("addAll","ObservableJioFIleRxList --> addAll: hasSubscriber "+ changeSubject.hasSubscribers());
                    changeSubject.onNext(rxlist);
                }

            }
        } else {
            RxList<T> rxlist = new RxList<>(ChangeType.EMPTY_LIST, null, 0);
            changeSubject.onNext(rxlist);
        }
    }

    /**
     * Adds all items in collection to the list from UNDO
     */
    public synchronized void addAllFromUndo(@NonNull List<T> listValue, boolean isUiUpdateRequired, String mParentKeyToList) {
        if (listValue != null && listValue.size() > 0) {
            List<T> oldList = new ArrayList<>(list);

            int mCountForUIUpdate = 0;
            for (T item : listValue) {

                T object = getItemByKey(item.getKey());

                // Skips items already keyed in hashMap and items whose parent key differs from
                // mParentKeyToList, so only new children of that folder are appended.
                if (object != null || !((JioFile) item).getParentKey().equals(mParentKeyToList)) {
                    continue;
                }

                list.add(item);
                hashMap.put(item.getKey(), item);
                item.setStatus(JioFileBaseObject.STATUS.ADDED);
                mCountForUIUpdate++;
            }
            if (mCountForUIUpdate > 0) {
                ChangeType changeType = mCountForUIUpdate > 1 ? ChangeType.ADD_BULK : ChangeType.ADD;
                RxList<T> rxlist = new RxList<>(changeType, null, 0);
                rxlist.oldList = oldList;

                JioLog.d("addAll", "listCount = " + list.size());
                changeSubject.hasSubscribers();
                if (isUiUpdateRequired) {
                    changeSubject.onNext(rxlist);
                }
                JioLog.d("logout issue", "subject" + changeSubject);
            }
        } else {
            RxList<T> rxlist = new RxList<>(ChangeType.EMPTY_LIST, null, 0);
            changeSubject.onNext(rxlist);
        }
    }

    /**
     * Remove an item from the list
     */
    public void remove(@NonNull T value, boolean isFolderObj) {

        JioLog.d("TESTING_DELTA_RESPONSE", "instance of " + (value instanceof JioFile));
        if (value instanceof JioFile) {

            int pos = -1;

            JioFile fileToBeRemoved = (JioFile) getItemByKey(value.getKey());
            JioLog.d("TESTING_DELTA_RESPONSE", "fileToBeRemoved " + fileToBeRemoved);
            if (fileToBeRemoved != null) {
                pos = list.indexOf(fileToBeRemoved);
                JioLog.d("TESTING_DELTA_RESPONSE", "pos " + pos);
            }

            // pos stays -1 when the key is unknown or the stored item is not in list, and then
            // nothing happens.
            if (pos >= 0) {
                // A cloud-marked item is not removed. It becomes type 2, is put back at the same
                // index and is announced as RENAME.
                if (fileToBeRemoved.getJioCloudFileType() == 1) {
                    fileToBeRemoved.setJioCloudFileType(2);
                    list.remove(pos);
                    list.add(pos, (T) fileToBeRemoved);
                    renameFile((T) fileToBeRemoved);
                } else {
                    list.remove(pos);
                    hashMap.remove(value.getKey());
                    // A single removal is still sent as REMOVE_BULK, with a one-item
                    // deletedFilesList.
                    RxList<T> rxlist = new RxList<>(ChangeType.REMOVE_BULK, null, 0);
                    rxlist.deletedFilesList = new ArrayList<>();
                    rxlist.deletedFilesList.add(value);
                    rxlist.isFolderObj = ((JioFile) value).mIsFolder;
                    changeSubject.onNext(rxlist);
                }
            }
        }
    }

    /**
     * Removes all items in collection from the list
     */
    public void removeAll(@NonNull List<T> listValue, boolean isFolderObj) {
        // Only emits events; list and hashMap are left as they are.
        if (listValue != null && listValue.size() >0) {
            List<T> deletedFilesList = new ArrayList<>();
            int bufferSize = Flowable.bufferSize();
            // With no scheduler involved, the stream runs on the calling thread, so all events are
            // sent before removeAll returns.
            Flowable<T> source = Flowable.fromIterable(listValue);
            Supplier<List<T>> bufferSupplier = ArrayListSupplier.asSupplier();
            ObjectHelper.verifyPositive(50, "count");
            ObjectHelper.verifyPositive(50, "skip");
            if (bufferSupplier == null) {
                throw new NullPointerException("bufferSupplier is null");
            }
            // emits the items in batches of 50
            source.buffer(50, 50, bufferSupplier).subscribe(new Consumer() {
                // buffer(50, 50) gives batches that do not overlap: 120 items produce three
                // REMOVE_BULK events of 50, 50 and 20.
                public void consumeDeletedFiles(List<T> deletedFiles) throws Exception {
                    RxList<T> rxlist = new RxList<>(ChangeType.REMOVE_BULK, null, 0);
                    rxlist.deletedFilesList = deletedFiles;
                    rxlist.isFolderObj = isFolderObj;
                    changeSubject.onNext(rxlist);
                }

                @Override
                public void accept(Object o) throws Exception {
                    consumeDeletedFiles((List<T>) o);
                }
            });


        }
    }

    /**
     * Marks each given item UPDATED without touching list or hashMap. One item sends UPDATE, more
     * send UPDATE_BULK, and an empty list sends nothing.
     */
    public void updateAll(@NonNull List<T> listValue) {

        List<T> oldList = new ArrayList<>(list);

        int mCountForUIUpdate = 0;
        for (T item : listValue) {
            item.setStatus(JioFileBaseObject.STATUS.UPDATED);
            mCountForUIUpdate++;
        }

        if (mCountForUIUpdate > 0) {
            ChangeType changeType = mCountForUIUpdate > 1 ? ChangeType.UPDATE_BULK : ChangeType.UPDATE;
            RxList<T> rxlist = new RxList<>(changeType, null, 0);
            rxlist.oldList = oldList;
            changeSubject.onNext(rxlist);
        }
    }

    /**
     * Emits move events for the given items in batches of 50
     */
    public void move(@NonNull List<T> listValue, String mNewFolderKey, String mCurrentFolderKey, long mTimeStampFromUndo, boolean isUiUpdateRequired, boolean isFromUndo,boolean isFolderObj) {

        int bufferSize = Flowable.bufferSize();
        if (listValue == null) {
            throw new NullPointerException("source is null");
        }
        Flowable<T> source = Flowable.fromIterable(listValue);
        Supplier<List<T>> bufferSupplier = ArrayListSupplier.asSupplier();
        ObjectHelper.verifyPositive(50, "count");
        ObjectHelper.verifyPositive(50, "skip");
        if (bufferSupplier == null) {
            throw new NullPointerException("bufferSupplier is null");
        }
        // Each batch of up to 50 carries the folder keys, undo timestamp and flags; list and
        // hashMap are not changed here.
        source.buffer(50, 50, bufferSupplier).subscribe(new Consumer() {
            public void consumeDeletedFiles(List<T> deletedFiles) throws Exception {

                RxList<T> rxlist = new RxList<>(ChangeType.MOVE, mNewFolderKey, mCurrentFolderKey, mTimeStampFromUndo, isUiUpdateRequired, isFromUndo);
                rxlist.deletedFilesList = deletedFiles;
                rxlist.isFolderObj = isFolderObj;

                changeSubject.onNext(rxlist);

            }

            @Override
            public void accept(Object o) throws Exception {
                consumeDeletedFiles((List<T>) o);
            }
        });
    }

    /**
     * Updates an item in the list
     */
    public synchronized void update(@NonNull T value, boolean isRenamed) {

        List<T> oldList = new ArrayList<>(list);
        boolean isUpdated = false;

        JioFile newFile = (JioFile) value;

        // Replaces only the first item whose object key matches ignoring case, keeping its index.
        // The snapshot holds the same items as list at this point, so reading from it matches
        // reading the list.
        for (int index = 0; index < list.size(); index++) {
            if (!newFile.getObjectKey().equalsIgnoreCase(((JioFile) oldList.get(index)).getObjectKey())) {
                continue;
            }
            isUpdated = true;

            if (index >= 0) {
                list.set(index, value);
                hashMap.put(value.getKey(), value);
                RxList<T> rxlist;
                // isRenamed chooses both the item status and the event type, RENAME or UPDATE.
                if (isRenamed) {
                    value.setStatus(JioFileBaseObject.STATUS.RENAME);
                    rxlist = new RxList<>(ChangeType.RENAME, value, index);
                } else {
                    value.setStatus(JioFileBaseObject.STATUS.UPDATED);
                    rxlist = new RxList<>(ChangeType.UPDATE, value, index);
                }
                rxlist.oldList = oldList;
                JioLog.d("update", "rx list subscribers= " + changeSubject.hasSubscribers());
                changeSubject.onNext(rxlist);
                break;
            }
        }

        // With no match in a non-empty list, the value goes into hashMap only and no event is
        // sent; with an empty list, nothing is stored.
        if (!isUpdated && list != null && list.size() > 0) {
            hashMap.put(value.getKey(), value);
        } else {
            // do nothing
        }
    }

    public T get(int p) {
        return list.get(p);
    }

    /**
     * Returns the item stored under the given key
     */
    @Nullable
    public T getItemByKey(V key) {
        return hashMap.get(key);
    }

    /**
     * Returns the item stored under the key "parentID|operation"
     */
    public T getListByKey(String parentID, FileFilterTypeList.QUERY_FILTER_LIST operation) {

        // Example: parent key p and operation X give the lookup key "p|X"; this finds something
        // only when hashMap holds String keys.
        StringBuilder stringBuilder = new StringBuilder().append(parentID).append("|");
        stringBuilder.append(operation.toString());

        return hashMap.get(stringBuilder.toString());
    }

    /**
     * Returns the item stored under the key "parentID|operation"
     */
    public T getListByMimeType(String parentID, String operation) {

        // Same key scheme as getListByKey, with operation used as given.
        StringBuilder stringBuilder = new StringBuilder().append(parentID).append("|");
        stringBuilder.append(operation);

        return hashMap.get(stringBuilder.toString());
    }

    /**
     * Returns an observable which emits the updates to the list
     */
    @NonNull
    public Flowable getObservable() {
        // A PublishProcessor passes on only events sent after subscription; earlier changes must
        // be read from list.
        return changeSubject;
    }


    /**
     * Returns an iterator for iterating over the items in the list
     */
    @NonNull
    @Override
    public Iterator<T> iterator() {
        // Iterating a Collections.synchronizedList requires the caller to synchronize on list when
        // other threads may change it.
        return list.iterator();
    }

    /**
     * Empties both stores without an event; clear below does the same and sends CLEAR.
     */
    public void clearCacheData() {
        list.clear();
        hashMap.clear();
    }

    /**
     * Clears all the items in the list
     */
    public void clear() {
        list.clear();
        hashMap.clear();
        changeSubject.onNext(new RxList<T>(ChangeType.CLEAR, null, 0));
    }

    public void throwError(Throwable th) {
        // The error travels as an ordinary ERROR event, not through onError, so the stream stays
        // open for later changes.
        RxList<T> rxlist = new RxList<>(ChangeType.ERROR, null, 0);
        rxlist.error = th;
        changeSubject.onNext(rxlist);
    }

    public int size() {
        return list.size();
    }

    /**
     * Sorts list in place only; hashMap needs no change because keys are unchanged. SORTED is sent
     * only when shouldNotify is true.
     */
    public void sortUsingComparator(Comparator<T> comparator, boolean shouldNotify) {
        List<T> oldList = new ArrayList<>(list);
        Collections.sort(list, comparator);
        if (shouldNotify) {
            RxList<T> rxlist = new RxList<>(ChangeType.SORTED, null, 0);
            rxlist.oldList = oldList;
            changeSubject.onNext(rxlist);
        }
    }

    public void moveFile(List<T> deleteFileItemCacheKeyList, long mTimeStampFromUndo) {
        // Sends one MOVE event for the whole list, with no folder keys and no batching, and leaves
        // the stored data alone.
        RxList<T> rxlist = new RxList<>(ChangeType.MOVE, null, 0);
        rxlist.deletedFilesList = deleteFileItemCacheKeyList;
        rxlist.timestamp = mTimeStampFromUndo;
        changeSubject.onNext(rxlist);
    }

    /**
     * Every item whose object key matches ignoring case leaves list and hashMap; REMOVE is
     * sent even when nothing matched.
     */
    public void removeAndNotify(String previousFileKey) {
        Iterator<T> iter = list.iterator();
        List<T> deletedFiles = new ArrayList<>();
        while (iter.hasNext()) {
            T string = iter.next();
            if (previousFileKey.equalsIgnoreCase(((JioFile) string).getObjectKey())) {
                // Removing through the iterator keeps the loop valid; calling list.remove inside
                // the loop would throw ConcurrentModificationException.
                iter.remove();
                hashMap.remove(string.getKey());
                deletedFiles.add(string);
            }
        }

        RxList<T> rxlist = new RxList<>(ChangeType.REMOVE, null, 0);
        rxlist.deletedFilesList = deletedFiles;
        changeSubject.onNext(rxlist);
    }

    public void replaceItem(T value) {
        JioFile fileToBeReplaced = (JioFile) getItemByKey(value.getKey());
        if ((fileToBeReplaced == null)){
            return;
        }
        // Nothing changes when the names match ignoring case and the new transcode URL is null or
        // equal ignoring case. Example: a stored "a.jpg" and an incoming "A.JPG" with no URL
        // leaves the list as is.
        if((fileToBeReplaced.getObjectName().equalsIgnoreCase(((JioFile) value).getObjectName())) && (((JioFile) value).getImageTranscodeUrl() == null || ((JioFile) value).getImageTranscodeUrl().equalsIgnoreCase(fileToBeReplaced.getImageTranscodeUrl()))){
            return;
        }
        int pos = list.indexOf(fileToBeReplaced);

        if (pos >= 0) {
            // hashMap holds the new object under this key after the swap.
            list.remove(fileToBeReplaced);
            list.add(pos, value);
            hashMap.put(value.getKey(), value);
            // Announced as RENAME, carrying the new object.
            renameFile(value);
        }

    }

    public void renameFile(T value) {
        // RENAME events carry the file in renamedFile; item stays null and changePos stays 0.
        RxList<T> rxlist = new RxList<>(ChangeType.RENAME, null, 0);
        rxlist.renamedFile = value;
        changeSubject.onNext(rxlist);
    }

    public void performListUpdateForDeletedFile(JioFile jioFile) {

        // Puts the same object back at its own index, keeping the order, so subscribers receive a
        // RENAME carrying it.
        int pos = list.indexOf(jioFile);
        list.remove(pos);
        list.add(pos, (T) jioFile);
        renameFile((T) jioFile);
    }

    /**
     * Tells subscribers which kind of change an RxList describes; which RxList fields are set
     * depends on it.
     */
    public enum ChangeType {

        /**
         * One item has been added to the list.
         */
        ADD,

        /**
         * add list of items.
         */
        ADD_BULK,

        /**
         * One item has been removed from the list.
         */
        REMOVE,


        /**
         * Bulk items has been removed from the list.
         */
        REMOVE_BULK,


        /**
         * One item has been updated in the list.
         */
        UPDATE,

        /**
         * List of Items has been updated in the list.
         */
        UPDATE_BULK,

        /**
         * The list just got cleared.
         */
        CLEAR,

        /**
         * The list was sorted
         */
        SORTED,


        /**
         * An error occurred
         */
        ERROR,


        /**
         * File Rename
         */
        RENAME,


        /**
         * Sent by addAll and addAllFromUndo when given a null or empty list.
         */
        EMPTY_LIST,

        /**
         * Sent in batches by move and once per call by moveFile.
         */
        MOVE

    }

    /**
     * One change event. Each sender fills only the fields its change needs: item and changePos for
     * add and update, oldList for most list changes, deletedFilesList for removals and moves,
     * renamedFile for RENAME and error for ERROR.
     */
    public static class RxList<T> {

        public ChangeType changeType;
        public T item;
        public T renamedFile;
        public int changePos;
        public List<T> oldList;

        public Throwable error;
        public List<T> deletedFilesList;
        public boolean isFolderObj;
        /**
         * true means UI needs update, else no update.
         */
        public boolean isUiUpdateRequired;
        public boolean isFromDelta;
        public String mNewFolder;
        public String mCurrentFolder;
        public long timestamp;
        public boolean isFromUndo;


        public RxList(ChangeType changeType, T item, int changePos) {
            this.changeType = changeType;
            this.changePos = changePos;
            this.item = item;
        }

        public RxList(ChangeType changeType, T item, int changePos, boolean isFolderObj) {
            this.changeType = changeType;
            this.changePos = changePos;
            this.item = item;
            this.isFolderObj = isFolderObj;
        }

        /**
         * Used for MOVE events from move; item stays null and changePos stays 0.
         */
        public RxList(ChangeType changeType, String mNewFolder, String mCurrentFolder, long mTimeStampFromUndo, boolean isUiUpdateRequired, boolean isFromUndo) {
            this.changeType = changeType;
            this.isUiUpdateRequired = isUiUpdateRequired;
            this.mNewFolder = mNewFolder;
            this.mCurrentFolder = mCurrentFolder;
            this.timestamp = mTimeStampFromUndo;
            this.isFromUndo = isFromUndo;
        }
    }
}
