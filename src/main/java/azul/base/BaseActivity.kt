package azul.base

import androidx.databinding.ViewDataBinding

import azul.ui.homei.Hilt_MainAzulActivity

// The screens that carry their view model's type; Hilt_MainAzulActivity (class id 1) injects them
abstract class BaseActivity<VM : BaseViewModel, B : ViewDataBinding> : Hilt_MainAzulActivity<B>(1)
