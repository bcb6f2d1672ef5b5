/*
 * A last-in, first-out stack backed by an ArrayList whose end is the top. push appends, and peek
 * and pop read or remove the last item. popElement removes an item by equals from any position,
 * and values copies the items in bottom-to-top order.
 */
package org.galsavik.meet.libraries.richtexteditor.datastructures;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Stack<T> {
    @NotNull
    private final ArrayList<T> items = new ArrayList<>();
    
    /**
     * The match uses equals, not identity.
     */
    public final boolean contains(T element) {
        return items.contains(element);
    }
    
    /**
     * Calls the action for every item, from the top of the stack down.
     */
    public final void forEachInReverse(@NotNull Function1 action) {
        // The loop runs while i is at least 0, from the top down: with three items it visits
        // indices 2, 1, 0.
        for (int i = items.size() - 1; -1 < i; i--) {
            action.invoke(items.get(i));
        }
    }
    
    public final boolean isEmpty() {
        return items.isEmpty();
    }
    
    @Nullable
    public final T peek() {
        // null stands both for an empty stack and for a null item on top.
        return CollectionsKt.lastOrNull(items);
    }
    
    @Nullable
    public final T pop() {
        // An empty stack gives null instead of throwing.
        if (isEmpty()) {
            return null;
        }
        return items.remove(items.size() - 1);
    }
    
    /**
     * Removes the first occurrence of the element, wherever it is in the stack.
     */
    @Nullable
    public final T popElement(T element) {
        // indexOf finds the lowest index, the one nearest the bottom: for [a, b, a], popElement(a)
        // leaves [b, a].
        int index = items.indexOf(element);
        return index != -1 ? items.remove(index) : null;
    }
    
    public final void push(T element) {
        items.add(element);
    }
    
    public final int size() {
        return items.size();
    }
    
    @NotNull
    public final List<T> values() {
        // This is a new list, so changing it leaves the stack untouched.
        List<T> list = new ArrayList<>();
        Iterator<T> iterator = items.iterator();
        while (iterator.hasNext()) {
            list.add(iterator.next());
        }
        return list;
    }
}
