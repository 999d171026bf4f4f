package app.handlers

/** The host API that Flutter's messages are dispatched to. */
interface HostApi
