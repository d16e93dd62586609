package azul.azul.ui.tools.profiledownloader

import azul.base.BaseViewModel

class ProfileViewModel : BaseViewModel()
