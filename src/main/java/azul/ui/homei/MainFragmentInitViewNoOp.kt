/*
 * Provides six prebuilt callbacks that do nothing when invoked, for places that need a function
 * value but no action.
 */
package azul.ui.homei

/**
 * classId is neither stored nor read, so every instance behaves identically.
 */
class MainFragmentInitViewNoOp(classId: Int) : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance0 = MainFragmentInitViewNoOp(0)
        val instance1 = MainFragmentInitViewNoOp(1)
        val instance2 = MainFragmentInitViewNoOp(2)
        val instance3 = MainFragmentInitViewNoOp(3)
        val instance4 = MainFragmentInitViewNoOp(4)
        val instance5 = MainFragmentInitViewNoOp(5)
    }
}
