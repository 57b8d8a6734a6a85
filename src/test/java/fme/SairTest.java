package fme;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;

import org.junit.Before;
import org.junit.Test;

/* Leaving the program asks first when there are unsaved changes. */
public class SairTest
{
	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	@Test
	public void sairPerguntaQuandoHaAlteracoes() throws Exception
	{
		assertFalse(CBData.dirty);
		assertTrue(fmeMain.frame.confirma());

		Frame_IdPromotor p = (Frame_IdPromotor) Arranque.pagina("IdPromotor");
		Arranque.escrever(p.getJTextField_Nome(), "Baldio");
		assertTrue(CBData.dirty);

		// Sair pelo menu e fechar a janela perguntam; "Não" deixa o programa aberto.
		Thread nao = Arranque.responder("Não");
		Arranque.menu("Sair");
		nao.join(2000);
		assertFalse("sem pergunta", nao.isAlive());

		nao = Arranque.responder("Não");
		fmeMain.frame.dispatchEvent(new WindowEvent(fmeMain.frame, WindowEvent.WINDOW_CLOSING));
		nao.join(2000);
		assertFalse("sem pergunta", nao.isAlive());
		assertTrue(CBData.dirty);
		assertEquals("Baldio", CBData.Promotor.getByName("nome").v);

		Arranque.responder("Não");
		assertFalse(fmeMain.frame.confirma());
		Arranque.responder("Sim");
		assertTrue(fmeMain.frame.confirma());
	}
}
