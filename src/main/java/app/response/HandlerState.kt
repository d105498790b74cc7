package app.response

/**
 * The state a ResponseHandler made with the (kind, marker) constructor starts with when its kind
 * keeps no set (kind 7) and is not stateless (kind 8). It carries no data of its own: it only
 * gives such handlers a non-null target of their own.
 */
class HandlerState
