package unnamed

// Dispatches on the lexer's next token: 1 string, 0 other literal, 6 object start, 8 array start
internal suspend fun JsonTreeReader.readElement(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement =
    when (lexer.peekNextToken()) {
        1.toByte() -> readValue(isString = true)
        0.toByte() -> readValue(isString = false)
        // Object reading runs inside the deep-recursive scope, which keeps nested objects off the
        // call stack.
        6.toByte() -> with(scope) { readObject() }
        8.toByte() -> readArray()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
