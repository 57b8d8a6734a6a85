package fme;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Before;
import org.junit.Test;

/* Job 20: leaving the program asks first when there are unsaved changes. */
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
		p.getJTextField_Nome().setText("Baldio");
		p.getJTextField_Nome().postActionEvent();
		assertTrue(CBData.dirty);

		// Sair pelo menu e fechar a janela perguntam; "Não" deixa o programa aberto.
		Thread nao = Arranque.responder("Não");
		JMenu m = fmeMain.frame.getJMenuBar().getMenu(0);
		for (int i = 0; i < m.getItemCount(); i++)
		{
			JMenuItem it = m.getItem(i);
			if (it != null && "Sair".equals(it.getText())) it.doClick();
		}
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
