// Stand-in for the RoundedBottomSheet library (not served): the app only constructs it with a
// context and uses the ordinary dialog API, so it is Material's BottomSheetDialog as it is.
package com.deishelon.roundedbottomsheet

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialog

open class RoundedBottomSheetDialog(context: Context) : BottomSheetDialog(context)
