package net

/** Fetches an animation file over the network for the animation loader (a network fetcher). */
interface FetchOptions
