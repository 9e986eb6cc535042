/*
 * A RelativeLayout that inflates the dialog_exit layout into itself, so the exit panel can be
 * embedded in a screen rather than shown as a dialog. Its constructor binds the layout, makes the
 * positive button finish the hosting activity and loads a banner; the host wires the negative
 * button.
 */
package project.simple.code.lil.doitmission08

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import project.simple.code.lil.doitmission08.databinding.DialogExitBinding

class ExitView : RelativeLayout {
    private lateinit var binding: DialogExitBinding
    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        // Inflating with attachToRoot true returns this view, and bind looks up the layout's
        // children inside it.
        binding = DialogExitBinding.bind(LayoutInflater.from(context).inflate(R.layout.dialog_exit, this, true))

        binding.btnPositive.setOnClickListener {
            finishFunction()
        }

        val mAdView: AdView = binding.exitAdView
        mAdView.loadAd(AdRequest.Builder().build())
    }

    /**
     * Only works when the view's context is an Activity; a wrapped context makes the cast throw.
     */
    private fun finishFunction() {
        (context as Activity).finish()
    }

}
