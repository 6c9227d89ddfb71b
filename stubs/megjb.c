/* Stand-in for the billing SDK's native library megjb: CmgameApplication loads it, and it holds no code. */
