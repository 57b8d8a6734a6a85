/*
 * Drives the eligibility pages ElegProm and ElegProj through their check boxes and validation,
 * then saves and reopens the form. Checks that an item whose scope is changed is hidden and no
 * longer required, and that choices on other pages mark documents on Doc1 and Doc2. The tests
 * share the program's static state, and the one that changes lookup data restores it in finally.
 */
package fme;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/* The eligibility check lists (ElegProm, ElegProj) and the document lists (Doc1, Doc2). */
public class ElegDocTest
{
	/**
	 * The temporary folder and the file saved in it are removed after each test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
	}

	@Test
	public void elegibilidadeSimNaoValidadaEGuardada() throws Exception
	{
		Frame_ElegProm prom = (Frame_ElegProm) Arranque.pagina("ElegProm"), proj = (Frame_ElegProm) Arranque.pagina("ElegProj");
		for (Frame_ElegProm p : new Frame_ElegProm[] {prom, proj})
		{
			// Both pages use Frame_ElegProm, but each writes to its own register and field prefix.
			CBRegisto r = p == prom ? CBData.ElegProm : CBData.ElegProj;
			String pre = p == prom ? "prom_" : "proj_";
			// One Sim/Não pair on the page for each row of the table.
			for (String[] l : (p == prom ? CTabelas.ElegProm : CTabelas.ElegProj).data_table)
			{
				// In an option field, box 0 is Sim and box 1 is Não.
				JCheckBox sim = caixa(r, pre + l[0], 0);
				assertTrue(sim.isVisible() && SwingUtilities.isDescendingFrom(sim, p));
				assertTrue(caixa(r, pre + l[0], 1).isVisible());
			}
			// Every item starts unanswered; answering a and b drops the messages from 6 to 4, and
			// the first is for c.
			assertEquals(6, Arranque.mensagens(p.validar_pg()).size());
			caixa(r, pre + "a", 0).doClick();
			caixa(r, pre + "b", 1).doClick();
			Vector<String> m = Arranque.mensagens(p.validar_pg());
			assertEquals(4, m.size());
			assertEquals("Alínea c) - Preenchimento obrigatório", m.firstElement());
		}

		File f = tmp.newFile("pedido.zip");
		fmeMain.guardar(f);
		// Clearing between saving and opening shows that the values come back from the file.
		Arranque.novo();
		assertEquals("", CBData.ElegProj.getByName("proj_a").v);
		fmeMain.abrir(f);
		for (CBRegisto r : new CBRegisto[] {CBData.ElegProm, CBData.ElegProj})
		{
			String pre = r == CBData.ElegProm ? "prom_" : "proj_";
			// Sim is stored as "1", Não as "0", and an unanswered item as "".
			assertEquals("1", r.getByName(pre + "a").v);
			assertTrue(caixa(r, pre + "a", 0).isSelected());
			assertEquals("0", r.getByName(pre + "b").v);
			assertEquals("", r.getByName(pre + "c").v);
		}
	}

	@Test
	public void alineaDeOutroAmbitoNaoSeMostraNemSePede()
	{
		Frame_ElegProm p = (Frame_ElegProm) Arranque.pagina("ElegProj");
		// Changes the scope column of the third row of the shared lookup table; the finally block
		// restores it and refreshes, so later tests see the original.
		String[] c = CTabelas.ElegProj.data_table.elementAt(2);
		String ambito = c[1];
		try {
			// With the scope set to "AGRO", item c is hidden and its required message goes away,
			// leaving 5.
			c[1] = "AGRO";
			CBData.ElegProj.refresh();
			assertFalse(caixa(CBData.ElegProj, "proj_c", 0).isVisible());
			assertEquals(5, Arranque.mensagens(p.validar_pg()).size());
			// A scope list that includes other values as well still shows the item.
			c[1] = "AGRO, FLOR";
			CBData.ElegProj.refresh();
			assertTrue(caixa(CBData.ElegProj, "proj_c", 0).isVisible());
		} finally {
			c[1] = ambito;
			CBData.ElegProj.refresh();
		}
	}

	@Test
	public void documentosMarcadosPelasOutrasPaginasEVisto()
	{
		// Beneficiary type on IdPromotor.
		Frame_IdPromotor id = (Frame_IdPromotor) Arranque.pagina("IdPromotor");
		id.getJComboBox_Beneficiario().setSelectedItem("Sociedade comercial");
		marcados(CBData.Doc1, "1", "doc_1001", "doc_1081", "doc_1082");
		id.getJComboBox_Beneficiario().setSelectedItem("Órgão de gestão de baldios");
		marcados(CBData.Doc1, "0", "doc_1081", "doc_1082");
		marcados(CBData.Doc1, "1", "doc_1091");
		// Exploração form on LocInv.
		Arranque.celula(CBData.LocalInv, "f_explora_d", 0, "Arrendamento");
		marcados(CBData.Doc1, "1", "doc_1021", "doc_1215");
		marcados(CBData.Doc1, "0", "doc_1061");
		Arranque.celula(CBData.LocalInv, "f_explora_d", 0, "Baldio");
		marcados(CBData.Doc1, "0", "doc_1021", "doc_1215");
		marcados(CBData.Doc1, "1", "doc_1061", "doc_1209");
		// Expenses on LocInter.
		Arranque.celula(CBData.cinegetic, "despesa_d", 0, "Vedações");
		Arranque.celula(CBData.cinegetic, "despesa_d", 1, "Elaboração do plano de ordenamento e exploração cinegética");
		marcados(CBData.Doc2, "1", "doc_2054", "doc_2055");
		Arranque.celula(CBData.cinegetic, "despesa_d", 0, "Sementeiras para alimentação da fauna");
		marcados(CBData.Doc2, "0", "doc_2054");
		marcados(CBData.Doc2, "1", "doc_2055");

		// The "visto" box: each page asks for its own.
		Frame_Doc1 d1 = (Frame_Doc1) Arranque.pagina("Doc1"), d2 = (Frame_Doc1) Arranque.pagina("Doc2");
		// Each page asks for its own "visto" box, so ticking it on Doc1 leaves Doc2's message in
		// place.
		assertEquals(1, Arranque.mensagens(d1.validar_pg()).size());
		d1.getJCheckBox_Visto().doClick();
		assertEquals(0, Arranque.mensagens(d1.validar_pg()).size());
		assertEquals(1, Arranque.mensagens(d2.validar_pg()).size());
		d2.getJCheckBox_Visto().doClick();
		assertEquals(0, Arranque.mensagens(d2.validar_pg()).size());
	}

	// The document fields hold v and show it in their box.
	private static void marcados(CBRegisto r, String v, String... docs)
	{
		for (String d : docs)
		{
			// The document name labels the assertion, so a failure shows which field differed.
			assertEquals(d, v, r.getByName(d).v);
			assertEquals(d, v.equals("1"), caixa(r, d, 0).isSelected());
		}
	}

	private static JCheckBox caixa(CBRegisto r, String campo, int i)
	{
		// Box i of the option field in its list of check boxes.
		return ((CHCampo_Opt) r.getByName(campo)).jcomps.elementAt(i);
	}
}
