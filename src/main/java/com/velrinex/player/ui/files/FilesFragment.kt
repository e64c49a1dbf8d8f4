/*
 * Lists video files that FilesViewModel finds, lets the user tick them, and hands the ticked ones
 * back to the view model for import. The adapter starts from the view model's `found` list, and
 * each `videos` emission appends one more row. Each FileInfo's `selected` flag is what the import
 * button filters on, while the position set `selected` only decides whether that button is
 * visible. `isLoad` ends the scanning indicator, and `put` drives a progress dialog and then
 * leaves for the docs screen.
 */
package com.velrinex.player.ui.files

import androidx.fragment.app.Fragment
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import coil.load
import coil.request.videoFrameMillis
import coil.transform.RoundedCornersTransformation
import com.velrinex.player.R
import com.velrinex.player.base.viewBinding
import com.velrinex.player.databinding.FilesFragmentBinding
import com.velrinex.player.databinding.ItemFilesBinding
import com.velrinex.player.recycler.RecyclerAdapter
import com.velrinex.player.recycler.deployAdapter
import com.velrinex.player.tools.offsetState
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(Fragment::class)
class FilesFragment : Hilt_FilesFragment(R.layout.files_fragment) {
    internal val binding : FilesFragmentBinding by viewBinding(FilesFragmentBinding::bind)
    private val viewModel : FilesViewModel by viewModels()
    /**
     * Holds the adapter positions toggled by row taps. Being a set, a position appears at most
     * once.
     */
    internal val selected : MutableSet<Int> by lazy { mutableSetOf() }
    /**
     * Assigned in onViewCreated before any bind or click lambda that reads it can run.
     */
    private lateinit var adapter: RecyclerAdapter<FileInfo, ItemFilesBinding>
    /**
     * Lazy, so requireContext is only called once the fragment is attached and the dialog is used.
     */
    private val loadDialog : ProgressDialog by lazy {
        ProgressDialog(requireContext()).apply {
            setMessage("导入中...")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.apply {
            offsetState()
            setNavigationOnClickListener { findNavController().navigateUp() }
        }
        adapter = binding.recyclerView.deployAdapter(ItemFilesBinding::inflate) {
            // A recreated view starts with every file found so far.
            withItems(viewModel.found)
            onBindingView { binding, item, pos ->
                binding.name.text = item.name
                binding.time.text = item.time
                // Detach the listener first so setting the recycled state doesn't fire it
                binding.checkbox.setOnCheckedChangeListener(null)
                binding.checkbox.isChecked = item.selected
                // Writes the new state into the item at the bound position, so the flag survives
                // recycling and is what import later reads.
                binding.checkbox.setOnCheckedChangeListener { v, isChecked ->
                    adapter.dataList[pos].selected = isChecked
                }
                binding.image.load(File(item.path)) {
                    placeholder(R.drawable.ic_baseline_image)
                    error(R.drawable.ic_baseline_image)
                    // For a video file, the frame at one second becomes the thumbnail.
                    videoFrameMillis(1000L)
                    transformations(RoundedCornersTransformation(16F))
                }
            }
            // Setting isChecked fires the checkbox listener, so the item's flag updates along with
            // the position set.
            onItemClick { v, _, pos ->
                v.findViewById<AppCompatCheckBox>(R.id.checkbox).run {
                    isChecked = !isChecked
                    if (isChecked) selected.add(pos) else selected.remove(pos)
                }
                // For example, tapping rows 2 and 5 gives {2, 5} and shows the button, and
                // untapping both empties the set and hides it.
                if (selected.isEmpty())
                    binding.importButton.hide()
                else
                    binding.importButton.show()
            }
        }
        binding.importButton.setOnClickListener {
            // With nothing ticked, this passes an empty list.
            viewModel.importVideos(adapter.dataList.filter { it.selected })
        }
        viewModel.videos.observe(viewLifecycleOwner) {
            // A new view is handed the last file again, which it already lists.
            if (it in adapter.dataList) return@observe
            // The size before adding is the new row's index, so with 3 rows the item is inserted
            // at 3.
            val size = adapter.dataList.size
            adapter.dataList.add(it)
            adapter.notifyItemInserted(size)
        }
        // The emitted value is ignored, and any emission ends the scanning indicator.
        viewModel.isLoad.observe(viewLifecycleOwner) {
            binding.progress.hide()
            binding.progressHit.isVisible = false
        }
        viewModel.put.observe(viewLifecycleOwner) {
            // True means an import is running. False closes the dialog and moves to the docs
            // screen.
            if (it)
                loadDialog.show()
            else {
                loadDialog.dismiss()
                findNavController().navigate(R.id.action_filesFragment_to_docsFragment)
            }
        }
    }
}
