/*
 * Drives the text pages through their Swing widgets and reads the results from CBData.DescInd.
 * escrever reproduces a user's visit to a text area by firing the area's focus listeners around
 * setText, and the assertions then read the stored value back by tag. The refuge question is a
 * Sim/Não checkbox pair whose container is hidden until Operacao options are clicked, and its
 * answer lands in field p4. Validation is checked per page with validar_pg, which returns one
 * group titled with the page caption whose messages carry the key of the field at fault.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextArea;

import org.junit.Before;
import org.junit.Test;

/* The text pages (objectives and the hunting-refuge question, justification, further information). */
public class TextosTest
{
	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	/**
	 * Assumes the page registered under tag is a Frame_Texto1B_5; any other page type makes the
	 * cast throw ClassCastException.
	 */
	private static JTextArea texto(String tag)
	{
		return ((Frame_Texto1B_5) Arranque.pagina(tag)).getJTextArea_Txt();
	}

	// O utilizador entra na área de texto, escreve e sai dela.
	private static void escrever(JTextArea a, String t)
	{
		// The listeners are called directly rather than through the focus system, in the order a
		// user would trigger them: gain, then the edit, then loss.
		for (FocusListener l : a.getFocusListeners()) l.focusGained(new FocusEvent(a, FocusEvent.FOCUS_GAINED));
		a.setText(t);
		for (FocusListener l : a.getFocusListeners()) l.focusLost(new FocusEvent(a, FocusEvent.FOCUS_LOST));
	}

	private static String valor(String tag)
	{
		return CBData.DescInd.getByName(tag).v;
	}

	@Test
	public void escreverOsTextosDasPaginas()
	{
		// Each page is selected before its text is written, as a user moves from page to page.
		fmeMain.frame.select_page("txt_proj_objectivos");
		escrever(texto("txt_proj_objectivos"), "Melhorar a gestão da caça.");
		fmeMain.frame.select_page("txt_proj_fundamentacao");
		escrever(texto("txt_proj_fundamentacao"), "Plano de gestão florestal aprovado.");
		fmeMain.frame.select_page("txt_infcomp");
		escrever(texto("txt_infcomp"), "Nada a acrescentar.");

		// Reading from the data model rather than the widget shows that the text reached DescInd,
		// and the dirty flag shows the form was marked as changed.
		assertEquals("Melhorar a gestão da caça.", valor("txt_proj_objectivos"));
		assertEquals("Plano de gestão florestal aprovado.", valor("txt_proj_fundamentacao"));
		assertEquals("Nada a acrescentar.", valor("txt_infcomp"));
		assertTrue(CBData.dirty);
	}

	@Test
	public void perguntaDosRefugiosSoComGestaoCinegetica()
	{
		Frame_Texto1B_5 obj = (Frame_Texto1B_5) Arranque.pagina("txt_proj_objectivos");
		Frame_Texto1B_5 inf = (Frame_Texto1B_5) Arranque.pagina("txt_infcomp");
		// The question lives in the parent of the Sim checkbox, which starts hidden; the preferred
		// height is recorded so the test can show the page grows when the question appears.
		assertFalse(obj.getJCheckBox_Consult_Sim().getParent().isVisible());
		int alto = obj.getPreferredSize().height;

		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		// Both the Mcin checkbox and the Sim option of alínea C are clicked; after that the
		// question shows on the objectives page only, even though the further-information page has
		// the same checkbox accessors.
		op.getJCheckBox_Mcin().doClick();
		op.jCheckBox_alineaC_combo3_Sim1.doClick();
		assertTrue(obj.getJCheckBox_Consult_Sim().getParent().isVisible());
		assertTrue(obj.getPreferredSize().height > alto);
		assertFalse(inf.getJCheckBox_Consult_Sim().getParent().isVisible());

		// Sim stores "1" in p4 and Não stores "0".
		obj.getJCheckBox_Consult_Sim().doClick();
		assertEquals("1", valor("p4"));
		obj.getJCheckBox_Consult_Nao().doClick();
		assertEquals("0", valor("p4"));
	}

	// As mensagens da página dos objectivos, validada como página mostrada.
	private static CHValid_Grp objectivos()
	{
		fmeMain.frame.select_page("txt_proj_objectivos");
		// Only the first group of the page result is examined.
		return ((Pagina_Base) Arranque.pagina("txt_proj_objectivos")).validar_pg().grps.firstElement();
	}

	@Test
	public void validacaoDosTextosPorPagina()
	{
		fmeMain.frame.select_page("txt_proj_fundamentacao");
		CHValid_Grp g = ((Pagina_Base) Arranque.pagina("txt_proj_fundamentacao")).validar_pg();
		assertEquals(fmeFrame.Paginas.getCaption("txt_proj_fundamentacao"), g.titulo);
		assertEquals("txt_proj_fundamentacao", g.grps.firstElement().msgs.firstElement().key);
		escrever(texto("txt_proj_fundamentacao"), "Texto");
		assertTrue(((Pagina_Base) Arranque.pagina("txt_proj_fundamentacao")).validar_pg().grps.firstElement().msgs.isEmpty());

		// Com caça associativa ou turística (lida do ficheiro), a pergunta dos refúgios é obrigatória.
		CBData.DescInd.getByName("p4").clear();
		// With cin "1" and no answer in p4, a second message keyed "op" follows the text message;
		// with cin "2" only the text message remains.
		CBData.Operacao.getByName("cin").setStringValue("1");
		assertEquals(2, objectivos().msgs.size());
		assertEquals("op", objectivos().msgs.elementAt(1).key);
		CBData.Operacao.getByName("cin").setStringValue("2");
		assertEquals(1, objectivos().msgs.size());
		// Com o texto escrito, a pergunta continua obrigatória.
		escrever(texto("txt_proj_objectivos"), "Objectivos");
		CBData.Operacao.getByName("cin").setStringValue("1");
		// Once the text is written, the "op" message is the only one left, so it is the first.
		assertEquals("op", objectivos().msgs.firstElement().key);
		((Frame_Texto1B_5) Arranque.pagina("txt_proj_objectivos")).getJCheckBox_Consult_Nao().doClick();
		// Any answer, here Não, satisfies the question and empties the list.
		assertTrue(objectivos().msgs.isEmpty());
	}
}
