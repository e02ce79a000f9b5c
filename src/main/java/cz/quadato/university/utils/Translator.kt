/*
 * Pairs Czech labels for event types, room types, week parity and semester shortcuts with Android
 * string resource ids, so a Czech value can be shown in the app's language. Each constant holds
 * one Czech text and one resource id, and the enum itself offers no lookup by text.
 */
package cz.quadato.university.utils

import cz.quadato.university.R

enum class Translator (val czechValue: String, val translatedValue: Int){
    Lecture("přednáška", R.string.lecture),
    Tutorial("cvičení", R.string.tutorial),
    Seminar("seminář", R.string.seminar),
    FinalExamination("závěrečná státní zkouška", R.string.final_examination),
    Examination("zkouška", R.string.examination),
    OneTimeAction("jednorázová akce", R.string.one_time_action),
    PreExamBeforeExam("zápočet před zkouškou", R.string.pre_exam_before_exam),
    PreExamWithoutExam("zápočet (předm. bez zkoušky)", R.string.pre_exam_no_exam),
    PreExam("zápočet", R.string.pre_exam),
    NotFilled("nevyplněno", R.string.not_filled),

    /**
     * Room-type labels; several Czech texts may share one resource id.
     */
    ClassroomComputer("učebna počítačová", R.string.computer_classroom),
    ClassroomLanguage("učebna jazyková", R.string.computer_classroom),
    Classroom("učebna", R.string.classroom),
    Laboratory("laboratoř", R.string.laboratory),
    Office("kancelář", R.string.office),
    ComputerClassroom("počítačová učebna", R.string.computer_classroom),
    Atelier("ateliér", R.string.atelier),
    SportsField("sportoviště", R.string.sports_field),
    DifferentRoom("jiná", R.string.different_room),

    /**
     * Week-parity labels for how often an event repeats.
     */
    Even("sudý", R.string.even),
    Odd("lichý", R.string.odd),
    Every("každý", R.string.every),
    Different("jiný", R.string.different),

    /**
     * Semester values are lowercase two-letter shortcuts, not full names.
     */
    SummerSemester("ls", R.string.summer_semester_shortcut),
    WinterSemester("zs", R.string.winter_semester_shortcut)

}
