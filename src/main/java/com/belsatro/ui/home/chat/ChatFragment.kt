/*
 * Shows one chat, with its message list, a text and picture input and a join button, all driven by
 * a ChatViewModel built for the chat id in the fragment arguments. Clicks and scrolling call view
 * model methods. Two LiveData streams come back: state, which renderState redraws in full on each
 * emission, and one-shot events, which handleEvent turns into retries, toasts or the settings
 * dialog. A picked picture goes from EasyImage's chooser through onActivityResult to
 * viewModel.pictureSelected and then returns as selectedPicturePath in the state.
 */
package com.belsatro.ui.home.chat

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belsatro.R
import com.belsatro.databinding.FragmentChatBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.chat.adapter.chat.ChatDiffUtilCallback
import com.belsatro.ui.home.chat.adapter.chat.ChatItem
import com.belsatro.ui.home.chat.adapter.chat.dateDelegate
import com.belsatro.ui.home.chat.adapter.chat.loaderDelegate
import com.belsatro.ui.home.chat.adapter.chat.messageDelegate
import com.belsatro.ui.home.chat.adapter.chat.userMessageDelegate
import com.belsatro.ui.home.chat.dialog.SettingsDialog
import com.belsatro.utils.extensions.hideKeyboard
import com.belsatro.utils.extensions.showToast
import com.belsatro.viewmodel.chats.ChatEvent
import com.belsatro.viewmodel.chats.ChatViewModel
import com.belsatro.viewmodel.chats.ChatViewState
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pl.aprilapps.easyphotopicker.ChooserType
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import timber.log.Timber

class ChatFragment : BaseFragment<FragmentChatBinding>() {
    companion object {
        /**
         * The id is stored under ID_KEY because the viewModel delegate reads it from there. A
         * ChatFragment made without this factory has no arguments, so requireArguments throws the
         * first time viewModel is used.
         */
        fun newInstance(chatId: Int) = ChatFragment().apply {
            arguments = bundleOf(ID_KEY to chatId)
        }

        private const val ID_KEY = "chat_id"
    }

    /**
     * This is built in onViewCreated, and both the add-picture click and onActivityResult read it,
     * so those must not run before the view exists.
     */
    lateinit var easyImage: EasyImage
    private lateinit var messagesAdapter: AsyncListDifferDelegationAdapter<ChatItem>
    /**
     * Koin creates the view model lazily on first access and passes the raw chat id argument as
     * its constructor parameter.
     */
    private val viewModel: ChatViewModel by viewModel {
        parametersOf(requireArguments().get(ID_KEY))
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding
        get() = FragmentChatBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        easyImage = EasyImage.Builder(requireContext())
            .setChooserType(ChooserType.CAMERA_AND_GALLERY)
            .allowMultiple(false)
            .build()

        val diffUtil = ChatDiffUtilCallback()
        // The diff runs off the main thread through ChatDiffUtilCallback. The message delegate
        // gets the view model's spam, block and report methods, so those actions on a message go
        // straight to the view model.
        messagesAdapter = AsyncListDifferDelegationAdapter<ChatItem>(
            diffUtil,
            loaderDelegate(),
            dateDelegate(),
            userMessageDelegate(childFragmentManager),
            messageDelegate(
                viewModel::markAsSpam,
                viewModel::blockUser,
                viewModel::reportUser,
                childFragmentManager
            )
        )

        with(binding) {
            header.setOnArrowClickListener {
                navigator().popFragment()
            }
            header.setOnIconRightClickListener {
                viewModel.settingsClicked()
            }
            ivAddPicture.setOnClickListener {
                easyImage.openChooser(this@ChatFragment)
            }
            ivDeletePicture.setOnClickListener {
                viewModel.pictureUnselected()
            }
            ivSend.setOnClickListener {
                // The text is trimmed before sending. handleEvent uses the same expression for a
                // retry, so a retry sends whatever the field holds at that moment.
                viewModel.sendMessage(etMessage.text.trim().toString())
            }
            btnJoin.setOnClickListener {
                viewModel.joinChat()
            }
            with(rvMessages) {
                adapter = messagesAdapter
                setHasFixedSize(true)
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                // Load the next (older) page once the last item, drawn at the top, is fully visible
                setOnScrollChangeListener { _, _, _, _, _ ->
                    if ((layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == messagesAdapter.itemCount - 1) {
                        // This runs on every scroll change while the condition holds. With 20
                        // items it fires whenever position 19 is fully visible.
                        viewModel.loadNextPage()
                    }
                }
            }
        }

        viewModel.apply {
            state.observe(viewLifecycleOwner, ::renderState)
            event.observe(viewLifecycleOwner, ::handleEvent)
        }
    }

    override fun onDestroyView() {
        // The adapter is detached here because the view is destroyed. onViewCreated builds a new
        // adapter the next time.
        binding.rvMessages.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: ChatViewState) {
        with(state) {
            if (loading) startLoading() else stopLoading()

            with(binding) {
                // The completion callback runs only after the new list is committed, so the scroll
                // targets the updated items. Position 0 is the newest message, at the bottom of
                // the list.
                messagesAdapter.setItems(items) {
                    if (scrollToBottom) {
                        rvMessages.smoothScrollToPosition(0)
                    }
                }

                // When chatSettings is null, the header, join button and input keep whatever a
                // previous state set.
                chatSettings?.let {
                    header.setText(it.title)
                    btnJoin.isVisible = !it.joined
                    inputLayout.isVisible = it.joined
                }

                // A non-null path shows the preview row and loads the file from disk, with a
                // placeholder drawn until Glide finishes. A null path hides the row.
                selectedPicturePath?.let {
                    layoutPictureInput.isVisible = true
                    Glide.with(requireContext())
                            .load(File(it))
                            .placeholder(R.drawable.ic_photo_placeholder)
                            .into(ivSelectedPicture)
                } ?: run {
                    layoutPictureInput.isVisible = false
                }

                // While a message is sending, the spinner shows and every input control is
                // disabled, so the text and picture cannot change mid-send.
                pbLoading.isVisible = sendingMessage
                etMessage.isEnabled = !sendingMessage
                ivDeletePicture.isEnabled = !sendingMessage
                ivAddPicture.isEnabled = !sendingMessage
                ivSend.isEnabled = !sendingMessage
            }
        }
    }

    private fun handleEvent(event: ChatEvent) {
        when (event) {
            is ChatEvent.ErrorLoading -> processError(event.e) { viewModel.loadData() }
            is ChatEvent.ErrorLoadingPage -> processError(event.e) { viewModel.loadNextPage() }
            is ChatEvent.ErrorSendingMessage -> processError(event.e) {
                // The retry re-reads the text field, so edits made after the failure are included.
                viewModel.sendMessage(binding.etMessage.text.trim().toString())
            }
            is ChatEvent.OtherError -> processError(event.e)
            is ChatEvent.MessageSent -> {
                // The field is cleared only on MessageSent, so after a failed send the text stays
                // there for a retry.
                binding.etMessage.text.clear()
                hideKeyboard()
            }
            is ChatEvent.UserReported -> showToast(getString(R.string.chat_user_reported))
            is ChatEvent.OpenSettings -> SettingsDialog(
                event.muted,
                event.joined,
                { viewModel.muteChat(it) },
                { viewModel.leaveChat() })
                .show(childFragmentManager, "SettingsDialog")
        }
    }

    /**
     * Every activity result goes to EasyImage together with a callback that forwards a successful
     * pick to the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        easyImage.handleActivityResult(requestCode, resultCode, data, requireActivity(), object : DefaultCallback() {
            override fun onMediaFilesPicked(imageFiles: Array<out MediaFile>, source: MediaSource) {
                // Only index 0 is read, because the chooser was built with allowMultiple(false).
                Timber.d("FilePath: ${imageFiles[0].file.path}")
                viewModel.pictureSelected(imageFiles[0].file.path)
            }

            override fun onImagePickerError(error: Throwable, source: MediaSource) {
                // A picker error is only printed, and the state keeps its previous picture
                // selection.
                error.printStackTrace()
            }

            override fun onCanceled(source: MediaSource) {
            }
        })
    }
}
