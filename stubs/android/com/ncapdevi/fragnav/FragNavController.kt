// Stand-in for FragNav 3.x: one back stack of fragments per root fragment (tab), shown in one container.
package com.ncapdevi.fragnav

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Only the top fragment of the current tab is attached; the others stay added but detached, so
 * they keep their state and get a new view when shown again. Transactions run at once, so
 * [currentFrag] is right as soon as a call returns.
 */
class FragNavController(private val fragmentManager: FragmentManager, @IdRes private val containerId: Int) {
    /** One root per tab; set before [initialize]. */
    var rootFragments: List<Fragment>? = null
    var defaultTransactionOptions: FragNavTransactionOptions? = null

    private val stacks = ArrayList<ArrayList<Fragment>>()
    private var tagCount = 0

    var currentStackIndex: Int = TAB1
        private set
    val currentStack: List<Fragment>? get() = stacks.getOrNull(currentStackIndex)
    val currentFrag: Fragment? get() = currentStack?.lastOrNull()
    val isRootFragment: Boolean get() = (currentStack?.size ?: 0) <= 1

    /** Shows tab [index], or the stacks saved by [onSaveInstanceState] into [savedInstanceState]. */
    @JvmOverloads
    fun initialize(index: Int = TAB1, savedInstanceState: Bundle? = null) {
        val roots = checkNotNull(rootFragments) { "rootFragments must be set before initialize" }
        require(index in roots.indices) { "No root fragment for tab $index" }
        stacks.clear()
        repeat(roots.size) { stacks += ArrayList<Fragment>() }
        if (savedInstanceState != null && restore(savedInstanceState)) return
        currentStackIndex = index
        val transaction = fragmentManager.beginTransaction()
        addRoot(transaction, index)
        commit(transaction)
    }

    @JvmOverloads
    fun pushFragment(fragment: Fragment?, options: FragNavTransactionOptions? = defaultTransactionOptions) {
        if (fragment == null) return
        val stack = checkNotNull(stacks.getOrNull(currentStackIndex)) { "initialize must be called first" }
        val transaction = begin(options, pop = false)
        stack.lastOrNull()?.let { transaction.detach(it) }
        transaction.add(containerId, fragment, newTag())
        stack += fragment
        commit(transaction)
    }

    /** Removes the top fragment of the current tab; false (and nothing done) at its root. */
    @JvmOverloads
    fun popFragment(options: FragNavTransactionOptions? = defaultTransactionOptions): Boolean =
        popFragments(1, options)

    /** Removes up to [popDepth] fragments, never the root; false when nothing was removed. */
    @JvmOverloads
    fun popFragments(popDepth: Int, options: FragNavTransactionOptions? = defaultTransactionOptions): Boolean {
        val stack = stacks.getOrNull(currentStackIndex) ?: return false
        val count = minOf(popDepth, stack.size - 1)
        if (count <= 0) return false
        val transaction = begin(options, pop = true)
        repeat(count) { transaction.remove(stack.removeAt(stack.lastIndex)) }
        transaction.attach(stack.last())
        commit(transaction)
        return true
    }

    /** Pops the current tab back to its root fragment. */
    @JvmOverloads
    fun clearStack(options: FragNavTransactionOptions? = defaultTransactionOptions) {
        popFragments(Int.MAX_VALUE, options)
    }

    /** Shows the top fragment of tab [index], creating the tab from its root fragment on first use. */
    @JvmOverloads
    fun switchTab(index: Int, options: FragNavTransactionOptions? = null) {
        require(index in stacks.indices) { "No tab $index" }
        if (index == currentStackIndex && stacks[index].isNotEmpty()) return
        val transaction = begin(options, pop = false)
        currentFrag?.let { transaction.detach(it) }
        currentStackIndex = index
        val stack = stacks[index]
        if (stack.isEmpty()) addRoot(transaction, index) else transaction.attach(stack.last())
        commit(transaction)
    }

    fun onSaveInstanceState(outState: Bundle?) {
        if (outState == null) return
        outState.putInt(KEY_CURRENT, currentStackIndex)
        outState.putInt(KEY_TAG_COUNT, tagCount)
        stacks.forEachIndexed { i, stack ->
            outState.putStringArrayList(KEY_STACK + i, ArrayList(stack.mapNotNull { it.tag }))
        }
    }

    /** Finds the saved fragments again (the FragmentManager restored them); false if none was found. */
    private fun restore(state: Bundle): Boolean {
        if (!state.containsKey(KEY_CURRENT)) return false
        stacks.forEachIndexed { i, stack ->
            state.getStringArrayList(KEY_STACK + i)?.forEach { tag ->
                fragmentManager.findFragmentByTag(tag)?.let { stack += it }
            }
        }
        if (stacks.all { it.isEmpty() }) return false
        tagCount = state.getInt(KEY_TAG_COUNT)
        currentStackIndex = state.getInt(KEY_CURRENT).coerceIn(stacks.indices)
        if (stacks[currentStackIndex].isEmpty()) {
            val transaction = fragmentManager.beginTransaction()
            addRoot(transaction, currentStackIndex)
            commit(transaction)
        }
        return true
    }

    private fun addRoot(transaction: FragmentTransaction, index: Int) {
        val root = checkNotNull(rootFragments)[index]
        transaction.add(containerId, root, newTag())
        stacks[index] += root
    }

    private fun newTag() = "fragnav:$containerId:${tagCount++}"

    private fun begin(options: FragNavTransactionOptions?, pop: Boolean): FragmentTransaction {
        val transaction = fragmentManager.beginTransaction()
        if (options != null) {
            if (pop) transaction.setCustomAnimations(options.popEnterAnimation, options.popExitAnimation)
            else transaction.setCustomAnimations(options.enterAnimation, options.exitAnimation)
        }
        return transaction
    }

    private fun commit(transaction: FragmentTransaction) {
        try {
            if (fragmentManager.isStateSaved) transaction.commitNowAllowingStateLoss() else transaction.commitNow()
        } catch (e: IllegalStateException) {
            // Called from inside another transaction (a fragment lifecycle callback): run it right after.
            if (e.message?.contains("already executing") != true) throw e
            transaction.commitAllowingStateLoss()
        }
    }

    companion object {
        const val TAB1 = 0
        const val TAB2 = 1
        const val TAB3 = 2
        const val TAB4 = 3
        const val TAB5 = 4

        private const val KEY_CURRENT = "fragnav:current_tab"
        private const val KEY_TAG_COUNT = "fragnav:tag_count"
        private const val KEY_STACK = "fragnav:stack_"
    }
}
