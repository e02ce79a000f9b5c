package cz.quadato.university.data.enums

/**
 * How a university signs users in: OAuth through the web login page (a ticket), or Stag with the
 * user name and password sent to STAG.
 */
enum class LoginType {
    /**
     * Signs in through the web page, and the account keeps a ticket instead of a user name.
     */
    OAuth,
    Stag
}
