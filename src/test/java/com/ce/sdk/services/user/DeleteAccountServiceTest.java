/*
 * Checks that DeleteAccountService removes the signed-in account so that its credentials stop
 * working, and that it fails with a server error when no one is signed in. Each test points
 * StubSignIn at a fresh StubBackend. deleteAccount starts the deletion before attaching the
 * listener and only then calls Host.idle(). The callback is therefore expected to arrive after the
 * listener is in place.
 */
package com.ce.sdk.services.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ce.sdk.configs.SDKContext;
import com.ce.sdk.exception.IncentivioException;
import com.ce.testing.Host;
import com.ce.testing.StubSignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class DeleteAccountServiceTest {

    private StubBackend backend;
    private boolean deleted;
    private IncentivioException error;

    @Before
    public void setUp() {
        backend = StubBackend.start();
        StubSignIn.useBackend(backend.baseUrl());
    }

    @After
    public void tearDown() {
        SDKContext.getContextInstance().clearAuthenticationSession();
        backend.stop();
    }

    /** As DeleteAccountBottomSheet does: the deletion starts first, the listener is set right after. */
    private void deleteAccount() {
        DeleteAccountService service = Robolectric.buildService(DeleteAccountService.class).create().get();
        service.deleteAccount();
        service.setDeleteAccountListener(new DeleteAccountListener() {
            @Override
            public void onDeleteAccountSuccess() {
                deleted = true;
            }

            @Override
            public void onDeleteAccountError(IncentivioException e) {
                error = e;
            }
        });
        Host.idle();
    }

    @Test
    public void deletedAccountCanNoLongerSignIn() throws Exception {
        StubSignIn.signIn();

        deleteAccount();

        assertTrue(deleted);
        try {
            StubSignIn.signIn();
            // Reached only if the sign-in succeeded. AssertionError is not an IncentivioException,
            // so the catch below does not swallow it.
            throw new AssertionError("the deleted account signed in");
        } catch (IncentivioException expected) {
            assertEquals(1004, expected.getStatusCode());
        }
    }

    @Test
    public void deletionWithoutSignInEndsInAServerError() {
        deleteAccount();

        // deleted is a primitive, so false here means the success callback never set it.
        assertFalse(deleted);
        assertEquals(1004, error.getStatusCode());
    }
}
