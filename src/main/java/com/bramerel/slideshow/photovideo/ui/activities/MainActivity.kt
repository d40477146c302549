/*
 * Home screen of the slideshow app. On create it points the storage paths at the external cache
 * dir and, when storage permission is already held, shows a progress dialog while a background
 * task creates the folders. Both main buttons go through the same permission flow and then open
 * either the image picker or the project list. On start it may show an update bottom sheet from
 * saved config, and on the counted second open a rating dialog. Back press ends the whole task,
 * first routing through the rating dialog while the user has not rated.
 */
package com.bramerel.slideshow.photovideo.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.addCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.orhanobut.hawk.Hawk
import com.permissionx.guolindev.PermissionX
import com.bramerel.slideshow.photovideo.R
import com.bramerel.slideshow.photovideo.base.BaseActivity
import com.bramerel.slideshow.photovideo.databinding.LayoutActivityMainBinding
import com.bramerel.slideshow.photovideo.ui.dialogs.BottomFragmentPushUpdateNoRequied
import com.bramerel.slideshow.photovideo.ui.dialogs.BottomFragmentPushUpdateRequired
import com.bramerel.slideshow.photovideo.ui.dialogs.PermissionDialog
import com.bramerel.slideshow.photovideo.ui.dialogs.ProgressDialog
import com.bramerel.slideshow.photovideo.ui.dialogs.RateStarDialog
import com.bramerel.slideshow.photovideo.ui.setting.SettingActivity
import com.bramerel.slideshow.photovideo.utils.AppPreferences
import com.bramerel.slideshow.photovideo.utils.Constants
import com.bramerel.slideshow.photovideo.utils.PermissionUtils
import com.bramerel.slideshow.photovideo.utils.SharePreferenceExt
import com.bramerel.slideshow.photovideo.utils.Utils
import com.bramerel.slideshow.photovideo.utils.setOnClickWithDebounce
import es.dmoral.toasty.Toasty

/**
 * Top-level, so it outlives any single MainActivity. Once rateApp sets it, later rateApp calls in
 * the process skip the dialog and run their callback directly.
 */
internal var isShowRate = false

class MainActivity : BaseActivity() {
    /**
     * Per-instance guard: checkPushUpdate shows a sheet at most once for this activity object.
     */
    private var isShowPopupUpdate: Boolean = false
    /**
     * Read once from Hawk when the activity is built, with default 1. Only the exact value 2 leads
     * to the rating prompt in initViewBinding.
     */
    private val openAppCount = Hawk.get("COUNT_OPEN_APP", 1)
    private lateinit var dialog: ProgressDialog
    private lateinit var binding: LayoutActivityMainBinding

    override fun initViewBinding() {
        binding = LayoutActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (openAppCount != null && openAppCount == 2) {
            rateApp()
        }
    }

    override fun initView() {
        super.initView()
        checkPushUpdate()
        // From API 35 the window draws behind the system bars. The root is padded by the status
        // bar height only, and the insets are returned unconsumed so child views still receive
        // them.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
                val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.setPadding(0, statusBarInset.top, 0, 0)
                insets
            }
        }
    }

    override fun addObserver() {
        super.addObserver()
    }

    /**
     * check picks the destination: true leads to ChooseImageActivity, false to PhotoVideoActivity.
     * Without permission, PermissionDialog replaces the content view on the back stack. Only its
     * onClose continues to checkPermission; onDismiss does nothing.
     */
    private fun requestPermission(check: Boolean) {
        if (PermissionUtils.permissionGranted(this, Constants.storagePermission)) {
            checkPermission(check);
        } else {
            val dialogPermission = PermissionDialog(object : PermissionDialog.ICallBack {
                override fun onClose() {
                    checkPermission(check);
                }

                override fun onDismiss() {

                }
            })
            supportFragmentManager.beginTransaction().apply {
                replace(android.R.id.content, dialogPermission, null)
                addToBackStack(null)
                commit()
            }
        }
    }

    /**
     * PermissionX shows its own reason dialog and settings prompt on denial. On denial the request
     * ends with a long toast listing deniedList.
     */
    private fun checkPermission(check: Boolean) {
        PermissionX.init(this)
            .permissions(Constants.storagePermission)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList, "Core fundamental are based on these permissions", "OK", "Cancel"
                )
            }
            .onForwardToSettings { scope, deniedList ->
                scope.showForwardToSettingsDialog(
                    deniedList,
                    getString(R.string.you_need_to_allow_necessary_permissions_in_settings_manually),
                    getString(R.string.ok),
                    getString(R.string.cancel)
                )
            }
            .request { allGranted, _, deniedList ->
                if (allGranted) {
                    // The next screen starts right after the task is queued, without waiting for
                    // the folders to exist.
                    dialog.show()
                    FolderCreatorTask().execute()
                    // Example: tapping clNewProject passes true and opens ChooseImageActivity;
                    // clMyProject passes false and opens PhotoVideoActivity.
                    when (check) {
                        true -> {
                            ChooseImageActivity.start(this)
                        }

                        else -> {
                            PhotoVideoActivity.start(this)
                        }
                    }
                } else {
                    toastLong(
                        String.format(
                            getString(R.string.these_permissions_are_denied2),
                            deniedList
                        )
                    )
                }
            }
    }


    /**
     * Runs Utils.createFolder off the main thread. onPostExecute runs on the main thread and
     * dismisses the activity's shared progress dialog. As an inner class it holds a reference to
     * the activity until it finishes.
     */
    inner class FolderCreatorTask :
        AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg params: Void?): Void? {
            Utils.createFolder(this@MainActivity)
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            dialog.dismiss()
            runOnUiThread {

            }
        }
    }

    override fun addAction() {
        super.addAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paths are filled only while FOLDER is blank, so a later MainActivity keeps the first
        // values. If externalCacheDir is null they stay unchanged. Example: cache dir /c gives
        // FOLDER_VIDEO /c/Video and FOLDER_TEMP /c/Temp.
        externalCacheDir?.let {
            if (Constants.Path.FOLDER.isBlank()) {
                Constants.Path.FOLDER = it.absolutePath
                Constants.Path.FOLDER_VIDEO = it.absolutePath + "/Video"
                Constants.Path.FOLDER_TEMP = it.absolutePath + "/Temp"
                Constants.Path.FOLDER_THEME = "themes"
            }
        }
        // Assigned before the click handlers exist, because checkPermission and FolderCreatorTask
        // both use this dialog.
        dialog = ProgressDialog(this)
        // With permission already held, folder creation runs on every onCreate.
        if (PermissionUtils.permissionGranted(this, Constants.storagePermission)) {
            dialog.show()
            FolderCreatorTask().execute()
        }

        binding.clNewProject.setOnClickWithDebounce {
            requestPermission(true)
        }

        binding.clMyProject.setOnClickWithDebounce {
            requestPermission(false)
        }

        binding.ibSetting.setOnClickListener {
            SettingActivity.start(this)
        }

        // finishAffinity closes every activity in this task. Until the user has rated, the close
        // waits for a choice in the rating dialog, which shows once a run.
        onBackPressedDispatcher.addCallback(this) {
            if (!AppPreferences.isRated) {
                rateApp {
                    finishAffinity()
                }
            } else {
                finishAffinity()
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The sheet appears only when the saved config has status on and versionCodeRequired contains
     * 10. required picks the sheet class, and both classes send their action to linkToStore.
     */
    private fun checkPushUpdate() {
        if (isShowPopupUpdate) {
            return
        }
        val configPushUpdate = SharePreferenceExt.pushUpdate
        if (configPushUpdate.status && configPushUpdate.versionCodeRequired
                .contains(10)
        ) {
            if (configPushUpdate.required) {
                val dialogBottomSheet = BottomFragmentPushUpdateRequired() {
                    linkToStore(this)
                }
                dialogBottomSheet.show(supportFragmentManager, null)
            } else {
                val dialogBottomSheet = BottomFragmentPushUpdateNoRequied() {
                    linkToStore(this)
                }
                dialogBottomSheet.show(supportFragmentManager, null)
            }
            isShowPopupUpdate = true
        }
    }

    private fun linkToStore(context: Context) {
        var packageName =
            SharePreferenceExt.pushUpdate.newPackage?.takeIf { it.isNotEmpty() }
        if (packageName == null) packageName = context.packageName
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

    /**
     * onRated defaults to a no-op so initViewBinding can call this bare, while the back handler
     * passes finishAffinity.
     */
    private fun rateApp(onRated: () -> Unit = {}) {
        // When the user has already rated or the dialog was already shown, onRated runs at once.
        if (AppPreferences.isRated || isShowRate) return onRated()
        val dialog = RateStarDialog(this, object : RateStarDialog.Callback {
            override fun onRateClicked(helpap: Boolean, feedback: String) {
                // Either rating choice marks the app rated. true opens the store through
                // Utils.rateApp and continues at once. false shows a thank-you toast and runs
                // onRated 300 ms later on the main looper.
                if (helpap) {
                    AppPreferences.isRated = true
                    Utils.rateApp(this@MainActivity)
                    onRated()
                } else {
                    AppPreferences.isRated = true
                    Toasty.normal(
                        this@MainActivity,
                        getString(R.string.rate_thank)
                    ).show()
                    Handler(Looper.getMainLooper()).postDelayed({
                        onRated()
                    }, 300)
                }
            }

            // Maybe later leaves isRated false, but isShowRate is still set below, so the next
            // back press exits without the dialog.
            override fun onMaybeLaterClicked() {
                onRated()
            }
        })
        dialog.show()
        // Set after show(). A rateApp call made while the dialog is open returns early and runs
        // its own onRated at once.
        isShowRate = true
    }


}
