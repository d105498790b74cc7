package session

/**
 * Type under which ConfigValueProvider instances are handed to measurement code. It declares no
 * members: none of its callers are in the app.
 */
interface SmsCallbackHandler
