/*
 * Checks the tree built by validar_todas: the root's children are page nodes labelled with each
 * page caption, and their children are messages rendered as "Erro: …" or "Aviso: …". The helpers
 * pagina, tem and mensagens walk that tree by caption and text. The first test fills three fields
 * and expects exactly three fewer messages. The others check that picking a message, either
 * through mostrar or through the tree in the Validação dialog opened from the menu, switches to
 * its page and selects the table row it names.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.Window;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Before;
import org.junit.Test;

/* Validating the form lists every page's checks by page; choosing a message shows its page. */
public class ValidarTest
{
	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	// O nó da página com esta legenda (null se a página não tem mensagens).
	private static DefaultMutableTreeNode pagina(DefaultMutableTreeNode raiz, String tag)
	{
		// Nodes are matched by caption, so if two pages shared a caption the first one would be
		// returned.
		String caption = fmeFrame.Paginas.getCaption(tag);
		for (int i = 0; i < raiz.getChildCount(); i++)
		{
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) raiz.getChildAt(i);
			if (n.getUserObject().toString().equals(caption)) return n;
		}
		return null;
	}

	private static boolean tem(DefaultMutableTreeNode no, String texto)
	{
		// The null check lets tem be called on the result of pagina for a page with no node, and
		// it then returns false.
		for (int i = 0; no != null && i < no.getChildCount(); i++)
			if (((DefaultMutableTreeNode) no.getChildAt(i)).getUserObject().toString().equals(texto)) return true;
		return false;
	}

	private static int mensagens(DefaultMutableTreeNode raiz)
	{
		// Counts messages, because each message is a leaf and a page without messages gets no node
		// at all.
		return raiz.getLeafCount();
	}

	@Test
	public void validarListaOsCamposEmFaltaPorPagina()
	{
		fmeMain.frame.select_page("LocInv");
		// Validating everything leaves the selected page unchanged, as the next assertions show
		// LocInv still selected.
		DefaultMutableTreeNode raiz = fmeMain.frame.validar_todas();
		assertFalse(CBData.valid);
		assertEquals("LocInv", fmeFrame.Paginas.getTag());
		assertEquals("1. Caracterização do Promotor", ((DefaultMutableTreeNode) raiz.getChildAt(0)).getUserObject().toString());
		DefaultMutableTreeNode prom = pagina(raiz, "IdPromotor");
		assertTrue(tem(prom, "Erro: Nº de Identificação Fiscal - Preenchimento obrigatório"));
		assertTrue(tem(prom, "Aviso: Experiência na(s) actividades da operação... - não preenchido"));
		assertTrue(tem(pagina(raiz, "Operacao"), "Erro: Pelo menos uma tipologia tem de estar seleccionada."));
		assertTrue(tem(pagina(raiz, "txt_proj_objectivos"), "Erro: Descrição e Objectivos - Preenchimento obrigatório"));
		assertTrue(tem(pagina(raiz, "txt_infcomp"), "Erro: Informação complementar - Preenchimento obrigatório"));
		assertTrue(tem(pagina(raiz, "PTrabalho"), "Erro: Lista vazia"));
		int antes = mensagens(raiz);

		Frame_IdPromotor p = (Frame_IdPromotor) Arranque.pagina("IdPromotor");
		// NIF and name go through the widgets, infcomp straight into the data; each removes one
		// message, hence antes - 3.
		Arranque.escrever(p.getJTextField_NIF(), "123456789");
		Arranque.escrever(p.getJTextField_Nome(), "Baldio");
		CBData.DescInd.getByName("txt_infcomp").setStringValue("Nada a acrescentar");
		raiz = fmeMain.frame.validar_todas();
		assertEquals(antes - 3, mensagens(raiz));
		assertFalse(tem(pagina(raiz, "IdPromotor"), "Erro: Nº de Identificação Fiscal - Preenchimento obrigatório"));
		// When a page's only message goes away, its page node disappears as well.
		assertNull(pagina(raiz, "txt_infcomp"));
	}

	@Test
	public void aLinhaDaMensagemEscolhidaFicaAVista()
	{
		// The Operacao flags are set in the data and LocInter is refreshed so the page reflects
		// them; row 9 of OCE gets only a description, which the test relies on to produce a
		// message for that row.
		CBData.Operacao.getByName("pescacheck").setStringValue("1");
		CBData.Operacao.getByName("Mcin").setStringValue("1");
		((Frame_LocInter) Arranque.pagina("LocInter")).refresh();
		Arranque.celula(CBData.OCE, "descricao", 9, "Vedação");
		// addNotify makes the frame displayable, so the table has real bounds when getVisibleRect
		// is checked.
		fmeMain.frame.addNotify();
		DefaultMutableTreeNode linha = null;
		for (Enumeration<?> e = pagina(fmeMain.frame.validar_todas(), "LocInter").children(); e.hasMoreElements(); )
		{
			DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
			// Each message node carries the table it came from (tab) and the row number (msg.row);
			// the one for OCE row 9 is kept.
			if (((fmeFrame.Mensagem) n.getUserObject()).tab == CBData.OCE && ((fmeFrame.Mensagem) n.getUserObject()).msg.row == 9) linha = n;
		}
		fmeMain.frame.mostrar((fmeFrame.Mensagem) linha.getUserObject());
		JTable j = CBData.OCE.handler.j;
		assertEquals(9, j.getSelectedRow());
		assertTrue(j.getVisibleRect().contains(j.getCellRect(9, 0, true)));
	}

	@Test
	public void escolherUmaMensagemMostraASuaPaginaEALinha()
	{
		// Writing "2" into column 1 of row 2 leaves that row incomplete; the message counts rows
		// from 1, so it reads "Linha 3".
		CBData.PTrabalho.handler.setValueAt("2", 2, 1);
		Arranque.menu("Validar");
		JDialog d = null;
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle().startsWith("Validação")) d = (JDialog) w;
		assertNotNull(d);
		try {
			JTree arvore = Arranque.achar(d.getContentPane(), JTree.class);
			DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) arvore.getModel().getRoot();
			DefaultMutableTreeNode linha = null;
			for (Enumeration<?> e = pagina(raiz, "PTrabalho").children(); e.hasMoreElements(); )
			{
				DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
				if (((fmeFrame.Mensagem) n.getUserObject()).msg.row == 2) linha = n;
			}
			assertNotNull(linha);
			assertTrue(linha.getUserObject().toString().startsWith("Erro: Linha 3 incompleta: Área Funcional"));

			// Selecting a message node switches page and viewport view and selects row 2;
			// selecting a page node afterwards only switches page.
			arvore.setSelectionPath(new TreePath(linha.getPath()));
			assertEquals("PTrabalho", fmeFrame.Paginas.getTag());
			assertSame(Arranque.pagina("PTrabalho"), fmeMain.frame.vista.getViewport().getView());
			assertEquals(2, CBData.PTrabalho.handler.j.getSelectedRow());

			arvore.setSelectionPath(new TreePath(pagina(raiz, "Operacao").getPath()));
			assertEquals("Operacao", fmeFrame.Paginas.getTag());
		} finally {
			// Disposing in finally keeps the dialog from staying open after a failed assertion.
			d.dispose();
		}
	}
}
