/*
 * Extends the board service contract with renaming a board file, chosen by type and current name.
 */
package com.vallelia.jio.jiosdk.uisdk.stub;

import androidx.annotation.NonNull;

import rename.RenameBoardResult;

public interface BoardOperationServiceStub extends BoardServiceStub {

    RenameBoardResult renameBoardFile(@NonNull String type, @NonNull String currentName, @NonNull String newName);

}
