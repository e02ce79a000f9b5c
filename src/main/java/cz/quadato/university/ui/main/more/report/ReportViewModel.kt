package cz.quadato.university.ui.main.more.report

import app.repo.BugReportRepository
import app.viewmodel.CoViewModel
import prefs.PrefManager

class ReportViewModel(
        prefs: PrefManager,
        val repository: BugReportRepository
) : CoViewModel() {


    /**
     * Returns the repository's result directly, without updating any observable state itself.
     */
    suspend fun sendReport(email: String, subject: String, message: String, rating: Float) =
        repository.reportBug(subject, email, message, rating)

}
