package app.constellation.select

import android.content.DialogInterface

/** The info dialog's only button: closes it. */
class PositiveClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
