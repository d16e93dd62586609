package azul.ui.homei

suspend fun MainViewModel.loadServers(){
    configRepository.getServers()
        .collect(ServerCollector(model = this))
}
