/*
 * Builds an exit confirmation dialog from the dialog_exit layout. It loads a banner into the
 * layout's ad view when one is found, sets the title text, and wires the negative button to cancel
 * the dialog and the positive button to finish the host. The host comes from the constructor or
 * from onAttach. onAttach runs before onCreateDialog, so the positive button reaches the current
 * activity.
 */
package project.simple.code.lil.doitmission08

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * mainActivity is nullable, so the positive button does nothing while no host is set.
 */
class ExitDialog(var mainActivity: MainActivity? = null) : DialogFragment() {

    lateinit var m_dialog: Dialog

    override fun onStart() {
        super.onStart()
    }

    override fun onAttach(context: Context) {
        // The host must be a MainActivity; any other activity makes this cast throw
        // ClassCastException.
        super.onAttach(context)
        // A dialog that the framework re-creates, with no argument, takes its new host here.
        mainActivity = context as MainActivity
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: FragmentActivity = getActivity() ?: throw IllegalStateException("Activity cannot be null")
        val builder = AlertDialog.Builder(activity)
        val inflater = requireActivity().layoutInflater
        // With a null parent, the AlertDialog supplies the container, and the root's XML layout
        // params are not applied.
        val view = inflater.inflate(R.layout.dialog_exit, null)
        builder.setView(view)

        val mAdView = view.findViewById<AdView>(R.id.exitAdView)
        val adRequest = AdRequest.Builder().build()
        if (mAdView != null) {
            mAdView.loadAd(adRequest)
        }

        view.findViewById<TextView>(R.id.text_title)?.text = "종료하시겠습니까?"

        // The dialog is created before the button listeners so that the cancel lambda can capture
        // it.
        val dialog: AlertDialog = builder.create()

        val cancelBtn = view.findViewById<Button>(R.id.btn_negative)
        cancelBtn.setOnClickListener { dialog.cancel() }
        val positiveBtn = view.findViewById<Button>(R.id.btn_positive)
        positiveBtn.setOnClickListener { mainActivity?.finish() }

        return dialog
    }
}
