package com.belsatro

import com.belsatro.data.exception.ApiRequestException
import com.belsatro.domain.repository.IAuthRepository
import com.belsatro.domain.repository.IUserRepository
import com.belsatro.domain.security.ISecurityProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext

class BackendTest : AppTest() {
    private val koin get() = GlobalContext.get().koin
    private val auth get() = koin.get<IAuthRepository>()
    private val users get() = koin.get<IUserRepository>()
    private val security get() = koin.get<ISecurityProvider>()

    @Before
    fun startBackend() {
        TestBackend.server
    }

    private fun errorOf(block: suspend () -> Unit): ApiRequestException = runBlocking {
        try {
            block()
            fail("the call should fail")
            throw AssertionError()
        } catch (e: ApiRequestException) {
            e
        }
    }

    private fun signedUp(email: String): String = runBlocking {
        auth.signUp(email, "secret1")
        TestBackend.server.confirmationCode(email)!!
    }

    @Test
    fun registerConfirmSignInAndReadTheProfile() = runBlocking {
        val email = "anna@mail.ru"
        auth.confirmEmail(email, signedUp(email))
        security.clearUserToken()

        auth.signIn(email, "secret1")

        assertTrue(security.hasUserToken())
        assertEquals(email, users.getUserProfile().email)
    }

    @Test
    fun authErrorsCarryTheServerCodes() {
        val email = "boris@mail.ru"
        val code = signedUp(email)
        assertEquals(7, errorOf { auth.signIn(email, "secret1") }.response?.code)
        assertEquals(16, errorOf { auth.confirmEmail(email, if (code == "0000") "1111" else "0000") }.response?.code)
        runBlocking { auth.confirmEmail(email, code) }
        assertFalse(errorOf { auth.signIn(email, "wrong-password") }.response?.message.isNullOrBlank())
    }

    @Test
    fun signedEndpointsRefuseACallWithoutToken() {
        security.clearUserToken()
        assertEquals(401, errorOf { users.getUserProfile() }.httpCode)
    }

    @Test
    fun changedPasswordSignsIn() = runBlocking {
        val email = "vera@mail.ru"
        auth.confirmEmail(email, signedUp(email))
        users.changePassword("newpass")
        security.clearUserToken()

        auth.signIn(email, "newpass")
        assertTrue(security.hasUserToken())
    }
}
