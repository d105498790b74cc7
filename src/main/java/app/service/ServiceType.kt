package app.service

/**
 * Category of an in-house API request. ConfigValueProvider.callService picks the service call by
 * ordinal (0 callPrimary, 1 callSecondary, 2 callTertiary, else callDefault), so the order of the
 * constants must not change. Not the same enum as app.model.ServiceType (the menu services).
 */
enum class ServiceType {
    APP,
    SERVICE,
    DMR,
    OTHER
}
