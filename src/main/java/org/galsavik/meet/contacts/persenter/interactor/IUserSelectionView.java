/*
 * Reports a selection change: whether the user is selected, the item, and whether select-all is
 * enabled.
 */
package org.galsavik.meet.contacts.persenter.interactor;

import org.jetbrains.annotations.Nullable;

public interface IUserSelectionView {
    void isSelected(boolean userSelected, @Nullable Object item, boolean enableAllSelected);
}
