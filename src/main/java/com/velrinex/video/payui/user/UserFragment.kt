/*
 * Lets the user view and edit a profile: the nickname, introduction and a circle-cropped avatar
 * are drawn from the view model's userInfo flow, and the change button sends them back through
 * changeUserInfo. Tapping the avatar asks for storage permissions and opens a one-image picker
 * whose result arrives in onActivityResult. That callback stores the chosen file path in headPath
 * and previews it, and the button later sends whatever headPath holds at click time.
 */
package com.velrinex.video.payui.user

import androidx.fragment.app.Fragment
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.UserFragmentBinding
import com.velrinex.player.payui.user.UserViewModel
import com.velrinex.player.service.entites.UserInfoResult
import com.velrinex.player.tools.offsetState
import com.velrinex.player.tools.runWithPermissions
import com.velrinex.player.tools.toast
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class UserFragment : Hilt_UserFragment(R.layout.user_fragment) {

    private val binding by viewBinding(UserFragmentBinding::bind)

    private val viewModel: UserViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            offsetState()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        // The picker is launched with maxSelectable(1) and request code 0, so the returned list
        // holds at most one path.
        binding.headImage.setOnClickListener {
            runWithPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) {
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .theme(R.style.PickerStyle)
                    .maxSelectable(1)
                    .imageEngine(GlideEngine())
                    .forResult(0)
            }
        }
        initialSub()
    }

    private fun initialSub() {
        // The observer must be registered before collectLatest, which suspends for as long as the
        // flow runs. Any code placed after it would never run. It ends with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.message.observe(viewLifecycleOwner) {
                toast(it)
            }
            // collectLatest cancels an unfinished initialUserUI when a newer user arrives, so only
            // the latest values fill the fields.
            viewModel.userInfo.collectLatest { initialUserUI(it) }
        }
    }

    /**
     * Shared between the picker result and the change button; it stays empty until the picker
     * returns an image.
     */
    private var headPath: String = ""

    private fun initialUserUI(user: UserInfoResult.UserInfo) {
        binding.headImage.apply {
            // The avatar URL is a fixed base plus user.avatar, and the placeholder and error icons
            // are the same, so a failed or slow load shows the default account icon.
            val request = ImageRequest.Builder(context)
                .data("https://media.example/" + user.avatar)
                .target(this)
                .transformations(CircleCropTransformation())
                .placeholder(R.drawable.ic_baseline_account_circle)
                .error(R.drawable.ic_baseline_account_circle)
                .build()
            Coil.imageLoader(context).enqueue(request)
        }
        with(binding) {
            name.setText(user.nickname)
            signature.setText(user.introduction)
            changeButton.setOnClickListener {
                // The text is read when the button is clicked, not when the user is bound, so the
                // user's edits are what gets sent.
                val name = name.text.toString()
                val signature = signature.text.toString()
                // Both text fields must be non-empty, but headPath is not checked and is sent as
                // it stands.
                if (name.isNotEmpty() && signature.isNotEmpty())
                    viewModel.changeUserInfo(headPath, name, signature)
                else toast("不能为空")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled picker or a null intent leaves headPath and the shown image unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val selected = Matisse.obtainPathResult(data)
            if (selected.isNotEmpty()) {
                // Only the first path is kept.
                headPath = selected.first()
                binding.headImage.apply {
                    val request = ImageRequest.Builder(context)
                        .data(File(headPath))
                        .target(this)
                        .error(R.drawable.ic_baseline_account_circle)
                        .transformations(CircleCropTransformation())
                        .build()
                    Coil.imageLoader(context).enqueue(request)
                }
            }
        }
    }
}
