// Stand-in for FragNav 3.x: the animations a FragNavController transaction uses.
package com.ncapdevi.fragnav

import androidx.annotation.AnimRes

class FragNavTransactionOptions private constructor(builder: Builder) {
    @AnimRes val enterAnimation: Int = builder.enter
    @AnimRes val exitAnimation: Int = builder.exit
    @AnimRes val popEnterAnimation: Int = builder.popEnter
    @AnimRes val popExitAnimation: Int = builder.popExit

    class Builder internal constructor() {
        internal var enter = 0
        internal var exit = 0
        internal var popEnter = 0
        internal var popExit = 0

        /** enter/exit run on push (and on a tab's first fragment), popEnter/popExit on pop. */
        fun customAnimations(@AnimRes enter: Int, @AnimRes exit: Int, @AnimRes popEnter: Int, @AnimRes popExit: Int): Builder {
            this.enter = enter
            this.exit = exit
            this.popEnter = popEnter
            this.popExit = popExit
            return this
        }

        fun build() = FragNavTransactionOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
