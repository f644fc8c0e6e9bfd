/*
 * Shows the chat list in a RecyclerView whose diffing delegation adapter is fed by
 * ChatListViewModel. onViewCreated builds the adapter, routes row clicks to the view model,
 * subscribes to its state and event streams for the view's lifetime, then requests data. State
 * drives the loading indicator and the rows, while events show errors (with a reload retry on load
 * failure) or open a chat.
 */
package com.belsatro.ui.home.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.SimpleItemAnimator
import com.belsatro.databinding.FragmentRootChatsBinding
import com.belsatro.ui.base.BaseFragment
import com.belsatro.ui.home.chat.adapter.chatList.ChatListDiffUtilCallback
import com.belsatro.ui.home.chat.adapter.chatList.ChatListItem
import com.belsatro.ui.home.chat.adapter.chatList.chatDelegate
import com.belsatro.viewmodel.chats.ChatListEvent
import com.belsatro.viewmodel.chats.ChatListViewModel
import com.belsatro.viewmodel.chats.ChatListViewState
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatsRootFragment : BaseFragment<FragmentRootChatsBinding>() {

    private val viewModel by viewModel<ChatListViewModel>()

    /**
     * Created in onViewCreated before the observers are registered, so renderState never touches
     * it uninitialized.
     */
    private lateinit var chatsAdapter: AsyncListDifferDelegationAdapter<ChatListItem>

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRootChatsBinding =
        FragmentRootChatsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chatsAdapter = AsyncListDifferDelegationAdapter(
            ChatListDiffUtilCallback(),
            chatDelegate {
                viewModel.chatClicked(it)
            }
        )

        binding.rvChats.adapter = chatsAdapter
        binding.rvChats.setHasFixedSize(true)

        (binding.rvChats.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Tied to viewLifecycleOwner so the observers stop when the view is destroyed, and
        // registered before loadData so its first emission is rendered.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
        viewModel.event.observe(viewLifecycleOwner, ::handleEvent)
        viewModel.loadData()
    }

    override fun onDestroyView() {
        // Detached before super so the RecyclerView no longer holds the adapter and its click
        // lambda after the view goes.
        binding.rvChats.adapter = null
        super.onDestroyView()
    }

    private fun renderState(state: ChatListViewState) {
        if (state.loading) {
            startLoading()
        } else {
            stopLoading()
        }
        // Items are diffed off the main thread via ChatListDiffUtilCallback, and are pushed
        // whether or not loading is shown.
        chatsAdapter.setItems(state.items)
    }

    private fun handleEvent(event: ChatListEvent) {
        when (event) {
            is ChatListEvent.ErrorLoading -> processError(event.e) {
                // A failed load offers a retry that reruns the same request.
                viewModel.loadData()
            }
            is ChatListEvent.OtherError -> processError(event.e)
            is ChatListEvent.OpenChat -> navigator().pushFragment(ChatFragment.newInstance(event.id))
        }
    }
}
