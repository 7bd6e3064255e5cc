/*
 * Runs the app's initial set-up: it starts the user set-up without waiting on it, fetches the
 * first device settings emission from the repository and, behind the named flag, also waits for
 * the DeleteAccount call before continuing. A failed settings read becomes an unsuccessful model
 * carrying its message; a successful one has its config items applied by the SplashInteractor and
 * yields a successful Unit model, even if applying them throws.
 */
package com.obvador.app.platform.domain.interactor.splash

import android.annotation.SuppressLint
import com.obvador.app.platform.domain.mightybot.models.ConfigItem
import com.obvador.app.platform.domain.models.RepositoryModel
import com.obvador.app.platform.domain.repository.MightyBotRepository
import com.obvador.platform.component.account.domain.interactor.DeleteAccount
import com.obvador.platform.user.domain.interactor.InitialUserSetUp
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named

class InitialSetUpUseCase @Inject constructor(
    private val mightyBotRepository: MightyBotRepository,
    private val appCloudConfigProcessor: SplashInteractor,
    private val migrateCredentialsToTokenUser: DeleteAccount,
    private val initialUserSetUp: InitialUserSetUp,
    @Named("useNewMoreTabAndAccount") private val useNewMoreTabAndAccount: Boolean
) {
    @SuppressLint("CheckResult")
    fun initialize(): Single<RepositoryModel<Unit>> {
        // Fire-and-forget: its result and errors are not part of the returned Single, hence the
        // CheckResult suppression.
        initialUserSetUp().subscribe()
        return if (useNewMoreTabAndAccount) {
            val mightyBotResponse = mightyBotRepository.getSettingsWithDevice().firstOrError()
            val initialSetUp = migrateCredentialsToTokenUser()
            // zip emits only after both sources succeed and fails if either fails; the
            // DeleteAccount result is discarded.
            return Single.zip(mightyBotResponse, initialSetUp) { mbResponse, _ ->
                handleMightyBotResponse(mbResponse)
            }
        } else {
            mightyBotRepository.getSettingsWithDevice().firstOrError().map { handleMightyBotResponse(it) }
        }
    }

    private fun handleMightyBotResponse(repositoryModel: RepositoryModel<List<ConfigItem>>): RepositoryModel<Unit> =
        if (!repositoryModel.isSuccessful) {
            RepositoryModel.createUnsuccessfulModel(repositoryModel.message)
        } else {
            handleSuccessfulResponse(repositoryModel)
        }

    private fun handleSuccessfulResponse(repositoryModel: RepositoryModel<List<ConfigItem>>): RepositoryModel<Unit> {
        processAppCloudConfig(repositoryModel.data)
        return RepositoryModel.createSuccessfulModel(Unit)
    }

    private fun processAppCloudConfig(list: List<ConfigItem>) {
        try {
            appCloudConfigProcessor.applyMightyBotSettings(list)
        } catch (e: Exception) {
            // errors while processing the config are ignored
        }
    }
}
