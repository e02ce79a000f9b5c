/*
 * Holds one snapshot of a student's study results (grade average, exam and pre-exam counts,
 * credits and number of years) for a chosen year, with equality, hashing and text built from every
 * field. All fields except forYear and latestYearSelected are fixed when it is built; those two
 * can be changed later and still take part in equals and hashCode.
 */
package app.progress;


import kotlin.jvm.internal.Intrinsics;

public final class StudyProgress {

    public final float gradesAverage;
    public final int examsTotal;
    public final int preExamsTotal;
    public final int examsFinished;
    public final int preExamsFinished;
    public final int creditsFinished;
    public final int creditsTotal;
    public final int acknowledgementCredits;
    public final int totalYears;
    /**
     * Mutable, yet used by equals and hashCode, as is latestYearSelected, so changing either on an
     * instance kept in a hash-based collection changes its hash.
     */
    public String forYear;
    public boolean latestYearSelected;

    // bit 0x400 of defaultsMask selects the default value (true) for latestYearSelected
    public StudyProgress(float gradesAverage, int examsTotal, int preExamsTotal,
            int examsFinished, int preExamsFinished, int creditsFinished,
            int creditsTotal, int acknowledgementCredits, int totalYears, String forYear,
            boolean latestYearSelected, int defaultsMask) {
        // Example: a mask of 1024 with latestYearSelected false stores true; a mask of 0 stores
        // the argument unchanged. No other mask bit is read here.
        boolean latest = (defaultsMask & 1024) != 0 ? true : latestYearSelected;
        this.gradesAverage = gradesAverage;
        this.examsTotal = examsTotal;
        this.preExamsTotal = preExamsTotal;
        this.examsFinished = examsFinished;
        this.preExamsFinished = preExamsFinished;
        this.creditsFinished = creditsFinished;
        this.creditsTotal = creditsTotal;
        this.acknowledgementCredits = acknowledgementCredits;
        this.totalYears = totalYears;
        this.forYear = forYear;
        this.latestYearSelected = latest;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudyProgress)) {
            return false;
        }

        StudyProgress studyProgress = (StudyProgress) other;
        // Boxing to Float makes the check use Float.equals, so two NaN averages count as equal
        // while 0.0f and -0.0f do not.
        if (!Intrinsics.areEqual((Object) Float.valueOf(gradesAverage), (Object) Float.valueOf(studyProgress.gradesAverage))) {
            return false;
        }
        if (examsTotal != studyProgress.examsTotal) {
            return false;
        }
        if (preExamsTotal != studyProgress.preExamsTotal) {
            return false;
        }
        if (examsFinished != studyProgress.examsFinished) {
            return false;
        }
        if (preExamsFinished != studyProgress.preExamsFinished) {
            return false;
        }
        if (creditsFinished != studyProgress.creditsFinished) {
            return false;
        }
        if (creditsTotal != studyProgress.creditsTotal) {
            return false;
        }
        if (acknowledgementCredits != studyProgress.acknowledgementCredits) {
            return false;
        }
        if (totalYears != studyProgress.totalYears) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two null years are equal, and a null year never equals
        // a non-null one.
        if (!Intrinsics.areEqual(forYear, studyProgress.forYear)) {
            return false;
        }
        return latestYearSelected == studyProgress.latestYearSelected;
    }

    @Override
    public int hashCode() {
        // Float.floatToIntBits agrees with the Float.equals check above, so equal objects get
        // equal hashes; fields are folded in with multiplier 31 in the same order as equals.
        int floatToIntBits = (((((((((((((((Float.floatToIntBits(gradesAverage) * 31) + examsTotal) * 31) + preExamsTotal) * 31) + examsFinished) * 31) + preExamsFinished) * 31) + creditsFinished) * 31) + creditsTotal) * 31) + acknowledgementCredits) * 31) + totalYears;
        // A null forYear contributes 0.
        int str = (floatToIntBits * 31) + (!(forYear == null) ? forYear.hashCode() : 0);
        // A true latestYearSelected adds 1 and false adds 0.
        return (str * 31) + (latestYearSelected ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("StudyProgress(gradesAverage=");
        builder.append(gradesAverage);
        builder.append(", examsTotal=");
        builder.append(examsTotal);
        builder.append(", preExamsTotal=");
        builder.append(preExamsTotal);
        builder.append(", examsFinished=");
        builder.append(examsFinished);
        builder.append(", preExamsFinished=");
        builder.append(preExamsFinished);
        builder.append(", creditsFinished=");
        builder.append(creditsFinished);
        builder.append(", creditsTotal=");
        builder.append(creditsTotal);
        builder.append(", acknowledgementCredits=");
        builder.append(acknowledgementCredits);
        builder.append(", totalYears=");
        builder.append(totalYears);
        builder.append(", forYear=");
        builder.append(forYear);
        builder.append(", latestYearSelected=");
        builder.append(latestYearSelected);
        builder.append(')');
        return builder.toString();
    }
}
