/*
 * Shows saved files in a list with Coil thumbnails and lets the user select, delete, rename, edit
 * or convert them. Lists arrive from viewModel.docs and viewModel.fileInfo and go into
 * adapter.dataList, which every action then reads and changes. The selected flag on each FileInfo
 * marks the targets for bulk delete and format conversion, and each change to the list is passed
 * to viewModel.save. Both bottom sheets are built on first use and reused, and signPosition tells
 * the per-row sheet which row it acts on.
 */
package com.velrinex.player.ui.docs

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.DocsFormatSheetBinding
import com.velrinex.player.databinding.DocsFragmentBinding
import com.velrinex.player.databinding.DocsRenameDialogBinding
import com.velrinex.player.databinding.DocsSignSheetBinding
import com.velrinex.player.databinding.ItemDocsBinding
import com.velrinex.player.recycler.RecyclerAdapter
import com.velrinex.player.recycler.deployAdapter
import com.velrinex.player.tools.offsetState
import com.velrinex.player.tools.runWithVip
import com.velrinex.player.tools.toast
import com.velrinex.player.ui.files.FileInfo
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.calnobex.tiny.dialog.LoadDialog
import coil.load
import coil.request.videoFrameMillis
import coil.transform.RoundedCornersTransformation
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * 文件
 *
 */
@AndroidEntryPoint(Fragment::class)
class DocsFragment : Hilt_DocsFragment(R.layout.docs_fragment) {

    private val binding by viewBinding(DocsFragmentBinding::bind)
    /**
     * Assigned in onViewCreated; delete, showSheet and onFormatSelected read it, so they must not
     * run before the view is created.
     */
    private lateinit var adapter: RecyclerAdapter<FileInfo, ItemDocsBinding>
    /**
     * Built on the first showSheet call and kept; hide() is used instead of dismissing, so later
     * calls just show it again.
     */
    private lateinit var sheetDialog: BottomSheetDialog
    val viewModel by viewModels<DocsViewModel>()
    /**
     * Lazy, so the dialog is only constructed when loadState first emits.
     */
    private val loadDialog by lazy { LoadDialog(childFragmentManager, "format") }
    /**
     * Read by the bind code to choose between the checkbox and the more button for each row.
     */
    var isEdit = false
    /**
     * Built on the first showSignSheet call and reused for every row; its listeners find their row
     * through signPosition.
     */
    private lateinit var signSheetDialog: BottomSheetDialog

    // 底部菜单当前操作的条目位置
    private var signPosition = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.offsetState()
        binding.toolbar.setNavigationOnClickListener {
            binding.toolbar.findNavController().navigateUp()
        }
        //编辑效果
        binding.edit.setOnClickListener {
            // notifyDataSetChanged only schedules a rebind on a later layout pass, and isEdit has
            // flipped by then, so rows redraw in the new mode.
            adapter.notifyDataSetChanged()
            if (isEdit) {
                binding.motionLayout.transitionToStart()
            } else {
                binding.motionLayout.transitionToEnd()
            }
            isEdit = !isEdit
        }

        //文件列表
        adapter = binding.recyclerView.deployAdapter(ItemDocsBinding::inflate) {
            // Listeners set here capture the position from bind time, so they point at the wrong
            // row once rows shift unless that row is bound again.
            onBindingView { docsBind, docsItem, position ->
                docsBind.name.text = docsItem.name
                docsBind.time.text = docsItem.time
                docsBind.more.setOnClickListener {

                }
                // Loads the file at the item's path; for videos videoFrameMillis(1000L) takes the
                // frame one second in, and both placeholder and error show the same icon.
                docsBind.image.load(File(docsItem.path)) {
                    placeholder(R.drawable.ic_baseline_image)
                    error(R.drawable.ic_baseline_image)
                    videoFrameMillis(1000L)
                    transformations(RoundedCornersTransformation(16f))
                }
                // Clears selected on every item and sets it only on this row, so Export from the
                // sign sheet converts just this row through the selected filter in
                // onFormatSelected.
                docsBind.more.setOnClickListener {
                    adapter.run {
                        dataList.forEachIndexed { index, fileInfo ->
                            fileInfo.selected = false
                            if (index == position) {
                                fileInfo.selected = true
                            }
                        }
                    }
                    showSignSheet(position)
                }
                if (isEdit) {
                    docsBind.more.visibility = View.GONE
                    docsBind.checkbox.visibility = View.VISIBLE
                    // Clearing the old listener first stops a recycled view's previous listener
                    // from writing this row's isChecked into another item.
                    docsBind.checkbox.setOnCheckedChangeListener(null)
                    docsBind.checkbox.isChecked = docsItem.selected
                    // Writes the checkbox state back into the item, which is what delete and
                    // onFormatSelected filter on.
                    docsBind.checkbox.setOnCheckedChangeListener { _, isChecked: Boolean ->
                        adapter.dataList[position].selected = isChecked
                    }
                } else {
                    docsBind.more.visibility = View.VISIBLE
                    docsBind.checkbox.visibility = View.GONE
                }
            }
            // Tapping a row opens the broadcast screen with the item's path under the "path" key.
            onItemClick { _, docsItem, _ ->
                findNavController().navigate(
                    R.id.action_docsFragment_to_broadcastFragment, bundleOf(
                        "path" to docsItem.path
                    )
                )
            }
        }
        binding.emptyHit.setOnClickListener {
            findNavController().navigate(R.id.action_docsFragment_to_filesFragment)
        }
        binding.export.setOnClickListener {
            showSheet()
        }
        // Asks for confirmation before delete() runs on the selected items.
        binding.delete.setOnClickListener {
            AlertDialog.Builder(requireContext()).setMessage("是否删除？")
                .setPositiveButton("删除") { _, _ ->
                    delete()
                }.setNegativeButton("取消", null).show()
        }


        // A non-empty emission is appended to the current list; an empty one only shows the empty
        // hint and leaves the list as it is.
        viewModel.docs.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.emptyHit.visibility = View.VISIBLE
            } else {
                binding.emptyHit.visibility = View.GONE
                adapter.dataList.addAll(it)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            loadDialog.updateState(it)
        }
        viewModel.fileInfo.observe(viewLifecycleOwner) {
            adapter.addItem(it)
        }
    }

    /**
     * Removes every selected item from the adapter's list and hands the rest to viewModel.save;
     * with nothing selected it only shows a toast, and the empty hint is recomputed in both cases.
     */
    fun delete() {
        val list = adapter.dataList.filter { fileInfo ->
            fileInfo.selected
        }
        if (list.isEmpty()) {
            toast("没有需要删除的文件")
        } else {
            adapter.dataList.removeAll { fileInfo ->
                fileInfo.selected
            }
            adapter.notifyDataSetChanged()
            viewModel.save(adapter.dataList)
        }
        if (adapter.dataList.isEmpty()) {
            binding.emptyHit.visibility = View.VISIBLE
        } else {
            binding.emptyHit.visibility = View.GONE
        }
    }

    private fun showSheet() {
        // The isInitialized check keeps the sheet and its nine listeners from being built more
        // than once.
        if (!::sheetDialog.isInitialized) {
            sheetDialog = BottomSheetDialog(requireContext())

            val sheetBinding = DocsFormatSheetBinding.inflate(layoutInflater)
            sheetDialog.apply {
                setContentView(sheetBinding.root)
            }
            sheetBinding.cancel.setOnClickListener {
                sheetDialog.hide()
            }
            // All format buttons share one handler, which picks the format from the clicked view's
            // id.
            sheetBinding.to3GP.setOnClickListener(onFormatSelected)
            sheetBinding.toAVI.setOnClickListener(onFormatSelected)
            sheetBinding.toFLV.setOnClickListener(onFormatSelected)
            sheetBinding.toWEBM.setOnClickListener(onFormatSelected)
            sheetBinding.toMPG.setOnClickListener(onFormatSelected)
            sheetBinding.toMOV.setOnClickListener(onFormatSelected)
            sheetBinding.toMTS.setOnClickListener(onFormatSelected)
            sheetBinding.toMKV.setOnClickListener(onFormatSelected)
            sheetBinding.toMPEG.setOnClickListener(onFormatSelected)
        }
        sheetDialog.show()
    }


    /**
     * The sheet is hidden after runWithVip returns, outside its block, so it closes whatever that
     * call does with the conversion.
     */
    private val onFormatSelected: (View) -> Unit = {
        runWithVip {
            val filterList = adapter.dataList.filter { fileInfo ->
                fileInfo.selected
            }
            // Maps the button id to an extension; for example tapping toMKV gives "mkv", and any
            // other id falls back to "3gp".
            val format = when (it.id) {
                R.id.to3GP -> "3gp"
                R.id.toAVI -> "avi"
                R.id.toFLV -> "flv"
                R.id.toWEBM -> "webm"
                R.id.toMPG -> "mpg"
                R.id.toMOV -> "mov"
                R.id.toMTS -> "mts"
                R.id.toMKV -> "mkv"
                R.id.toMPEG -> "mpeg"
                else -> "3gp"
            }
            // Passes only the selected items, so with nothing selected formatList gets an empty
            // list.
            viewModel.formatList(filterList, format)

        }
        sheetDialog.hide()
    }

    fun showSignSheet(position: Int) {
        // Stored on every call because the reused sheet's listeners read signPosition when clicked
        // instead of capturing a position.
        signPosition = position
        if (!::signSheetDialog.isInitialized) {
            signSheetDialog = BottomSheetDialog(requireContext())

            val signBinding = DocsSignSheetBinding.inflate(LayoutInflater.from(requireContext()))
            signSheetDialog.apply {
                setContentView(signBinding.root)
            }
            signBinding.export.setOnClickListener {
                showSheet()
                signSheetDialog.hide()
            }
            signBinding.edit.setOnClickListener {
                findNavController().navigate(
                    R.id.action_docsFragment_to_editFragment, bundleOf(
                        "path" to adapter.dataList[signPosition].path
                    )
                )
                signSheetDialog.hide()
            }
            signBinding.rename.setOnClickListener {
                // Copied to a local so the confirm button renames the row that was active when
                // Rename was tapped, even if another row's sheet opens before confirming.
                val position = signPosition
                val renameBind = DocsRenameDialogBinding.inflate(layoutInflater)
                AlertDialog.Builder(requireContext())
                    .setView(renameBind.root)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("修改") { _, _ ->
                        val newName = renameBind.name.text.toString()
                        if (newName.isNotEmpty()) {
                            // Any exception is swallowed here, so the row stays unchanged and no
                            // success toast appears: a taken name or a failed move throws.
                            kotlin.runCatching {
                                val oldFile = File(adapter.dataList[position].path)
                                // Keeps the old directory and extension: renaming "clip.mp4" to
                                // "trip" gives "trip.mp4" beside it.
                                val newFile = File(
                                    oldFile.parent,
                                    "${newName}.${oldFile.extension}"
                                )
                                // createNewFile refuses a taken name, so no other file is
                                // overwritten; the empty file is removed if the move fails.
                                check(newFile.createNewFile())
                                if (!oldFile.renameTo(newFile)) {
                                    newFile.delete()
                                    error("rename failed")
                                }
                                // The item's name becomes the full new file name, extension
                                // included, and its path the new absolute path.
                                adapter.dataList[position].let {
                                    it.name = newFile.name
                                    it.path = newFile.absolutePath
                                }
                                adapter.notifyItemChanged(position)
                                // The whole list is saved again so the new path is kept.
                                viewModel.save(adapter.dataList)
                                toast("修改成功")
                            }
                        } else {
                            toast("名称为空")
                        }
                    }
                    .show()
                signSheetDialog.hide()
            }
            signBinding.delete.setOnClickListener {
                // Local copy for the same reason as in rename: the dialog confirms later, after
                // signPosition may have changed.
                val position = signPosition
                AlertDialog.Builder(requireContext())
                    .setMessage("是否删除该文件?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除") { _, _ ->
                        File(adapter.dataList[position].path).delete()
                        adapter.dataList.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        // Rows below moved up one: rebinding them refreshes the positions their
                        // listeners hold.
                        adapter.notifyItemRangeChanged(position, adapter.dataList.size - position)
                        viewModel.save(adapter.dataList)
                        // Shows the empty hint once the last row is gone.
                        binding.emptyHit.visibility = if (adapter.dataList.isEmpty()) View.VISIBLE else View.GONE
                        toast("删除成功")
                    }
                    .show()
                signSheetDialog.hide()
            }
        }
        signSheetDialog.show()
    }


}
