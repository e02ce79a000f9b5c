package cz.quadato.university.data.enums

/**
 * What the user did with a job offer; key is stored with the event and sent as offerEventType.
 */
enum class OfferEvent(val key: String) {
    /**
     * Keys are stored and sent as they are, so changing a key changes stored and sent data.
     */
    Seen("SEEN"),
    SeenDetail("SEEN_DETAIL"),
    ClickEmail("CLICK_EMAIL"),
    ClickPhone("CLICK_PHONE"),
    ClickWeb("CLICK_WEB")
}
