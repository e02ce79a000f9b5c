/*
 * Registers one Room database as a Koin singleton and exposes each of its DAOs as its own
 * singleton. Anything that asks for a DAO type gets the same instance, backed by that single
 * database.
 */
package app.di

import org.koin.core.module.Module
import org.koin.dsl.module

internal val DatabaseModule: Module = module {

    single {
        // get() here resolves the Android Context, then the PrefManager the 10 to 11 migration
        // reads. allowMainThreadQueries lets DAO calls run on the main thread without Room throwing.
        androidx.room.Room.databaseBuilder(get(), cz.quadato.university.data.db.AppDatabase::class.java, cz.quadato.university.BuildConfig.DB_NAME)
            .addMigrations(data.db.migrations.Migration10To11(get()))
            .allowMainThreadQueries() .build()
    }
    // Each DAO is created on first request by resolving the database singleton above, so asking
    // for any DAO first builds the database if it does not exist yet. Each DAO is bound under the
    // return type of its accessor, and that type is what get() matches in the ViewModels.
    single { get<cz.quadato.university.data.db.AppDatabase>().room() }
    single { get<cz.quadato.university.data.db.AppDatabase>().dial() }
    single { get<cz.quadato.university.data.db.AppDatabase>().calendar() }
    single { get<cz.quadato.university.data.db.AppDatabase>().gradeSubjects() }
    single { get<cz.quadato.university.data.db.AppDatabase>().timetable() }
    single { get<cz.quadato.university.data.db.AppDatabase>().timetable2() }
    single { get<cz.quadato.university.data.db.AppDatabase>().friend() }
    single { get<cz.quadato.university.data.db.AppDatabase>().subject() }
    single { get<cz.quadato.university.data.db.AppDatabase>().watchdog() }
    single { get<cz.quadato.university.data.db.AppDatabase>().notify() }
    single { get<cz.quadato.university.data.db.AppDatabase>().offer() }
    single { get<cz.quadato.university.data.db.AppDatabase>().user() }
}
