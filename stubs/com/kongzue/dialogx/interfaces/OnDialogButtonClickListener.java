/* Stand-in for DialogX's button listener (library not reachable here): true keeps the dialog open. */
package com.kongzue.dialogx.interfaces;

import android.view.View;

public interface OnDialogButtonClickListener<D> {
    boolean onClick(D dialog, View v);
}
