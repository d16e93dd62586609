/*
 * Provides empty zero-argument callbacks for dialog buttons that should do nothing. Every classId
 * branch is empty, so all five shared instances behave the same.
 */
package azul.ui.home

import kotlin.jvm.internal.Lambda

class MainFragmentNoOp(private val classId: Int) :
    Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke() {
        when (classId) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {}
            else -> {}
        }
    }

    companion object {
        @JvmField
        val INSTANCE1 = MainFragmentNoOp(1)

        @JvmField
        val INSTANCE2 = MainFragmentNoOp(2)

        @JvmField
        val INSTANCE3 = MainFragmentNoOp(3)

        @JvmField
        val INSTANCE4 = MainFragmentNoOp(4)

        @JvmField
        val INSTANCE = MainFragmentNoOp(0)
    }
}
