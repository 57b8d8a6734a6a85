/*
 * Exercises the financing plan table through the running application: cells are typed through
 * Arranque, and results are read back as cell values, validation texts and the saved XML. Rows 0
 * ("Capitais próprios") and 3 are editable sources, row 5 (account "90") holds the column totals,
 * and row 6 holds the investment per year, which only other pages fill. Rows 5 and 6 reject
 * typing. Each test starts again from Arranque.iniciar(), so no test relies on values from
 * another.
 */
package fme;

import static org.junit.Assert.*;

import java.awt.event.KeyEvent;
import java.io.File;

import org.junit.Before;
import org.junit.Test;

/* The financing plan by year (page "Financ") and its justification text. */
public class FinancTest
{
	Frame_Financ pag;

	@Before
	public void antes() throws Exception
	{
		Arranque.iniciar();
		pag = (Frame_Financ) Arranque.pagina("Financ");
	}

	private static CBTabela_Financ t() { return CBData.financ; }

	@Test
	public void planoComFormulasTotaisEPercentagens()
	{
		// Depois de Novo, como no início: sem Investimento Total.
		assertEquals("", t().getColValue("total", 6));
		assertTrue(Arranque.tem(CBData.Operacao.validar(null), "invTotal"));
		assertEquals(7, t().dados.size());
		assertEquals("Capitais próprios", t().getColValue("conta_d", 0));
		assertEquals("90", t().getColValue("conta", 5));
		assertTrue(t().handler.isCellEditable(0, Arranque.coluna(t(), "val_0")));
		assertFalse(t().handler.isCellEditable(5, Arranque.coluna(t(), "val_0")));
		assertFalse(t().handler.isCellEditable(6, Arranque.coluna(t(), "val_0")));
		assertTrue(pag.jLabel_nota.getText().contains("O Investimento Total é preenchido"));

		// Trace: 1000 in year 0 of row 0 and 499,5 in year 1 of row 3 give 1499.5 in row 5. Row 0
		// then has 1000/1499.5 = 66.69% and row 3 has 499.5/1499.5 = 33.31%.
		Arranque.celula(t(), "val_0", 0, "1000");
		// A comma decimal is accepted on input and stored with a point, as "499.5".
		Arranque.celula(t(), "val_1", 3, "499,5");
		assertEquals("1000", t().getColValue("val_0", 5));
		assertEquals("499.5", t().getColValue("val_1", 5));
		assertEquals("1000.0", t().getColValue("total", 0));
		assertEquals("1499.5", t().getColValue("total", 5));
		assertEquals("66.69", t().getColValue("perc", 0));
		assertEquals("33.31", t().getColValue("perc", 3));
		assertEquals("100.0", t().getColValue("perc", 5));
		// The investment row takes no percentage, and a year with no values leaves its total cell
		// empty rather than 0.
		assertEquals("", t().getColValue("perc", 6));
		assertEquals("", t().getColValue("val_2", 5));

		// Clearing the only value of year 0 empties that column's total, and row 3 then carries
		// the whole financing, 100%.
		Arranque.celula(t(), "val_0", 0, "");
		assertEquals("", t().getColValue("val_0", 5));
		assertEquals("100.0", t().getColValue("perc", 3));

		// As linhas do quadro são fixas: as teclas de linha não lhes mexem.
		Arranque.selecionar(t(), 3);
		// With row 3 selected, the new-row, duplicate and move-up keys leave the seven rows and
		// their accounts where they were.
		Arranque.tecla(t(), KeyEvent.VK_N);
		Arranque.tecla(t(), KeyEvent.VK_D);
		Arranque.tecla(t(), KeyEvent.VK_UP);
		assertEquals(7, t().dados.size());
		assertEquals("14", t().getColValue("conta", 3));
	}

	@Test
	public void anosDoPlanoSeguemAsDatasDoInvestimento() throws Exception
	{
		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		Arranque.celula(t(), "val_1", 0, "700");
		Arranque.escrever(op.getJTextField_initInv(), "2010-03-01");
		Arranque.escrever(op.getJTextField_endInv(), "2012-06-30");
		// A three-year span gives three year columns plus five fixed ones.
		assertEquals(3 + 5, t().cols.length);
		// The header is HTML, so its tags are stripped before the year is compared.
		assertEquals("2010", t().handler.getColumnName(Arranque.coluna(t(), "val_0")).replaceAll("<[^>]*>", ""));
		// The 700 typed in val_1 before the dates were set is still there after the columns are
		// rebuilt.
		assertEquals("700", t().getColValue("val_1", 0));
		Arranque.celula(t(), "val_2", 0, "300");
		assertEquals("1000.0", t().getColValue("total", 0));
		File f = File.createTempFile("financ", ".zip");
		f.deleteOnExit();
		// The form is saved while the plan spans three years with 700 and 300, so abrir below can
		// be checked against it.
		fmeMain.guardar(f);

		// No máximo sete anos; um fim antes do início não muda o plano.
		Arranque.escrever(op.getJTextField_endInv(), "2030-12-31");
		// A far end date is capped at seven year columns. The first year sits at cols[2], so
		// cols[8] is the seventh year.
		assertEquals(7 + 5, t().cols.length);
		assertEquals("2016", t().cols[8].header);
		// Shortening the span to two years drops val_2 but keeps val_1's 700.
		Arranque.escrever(op.getJTextField_endInv(), "2011-12-31");
		assertEquals(2 + 5, t().cols.length);
		assertEquals("700", t().getColValue("val_1", 0));
		// An end before the start leaves the two-year plan as it was.
		Arranque.escrever(op.getJTextField_endInv(), "2009-12-31");
		assertEquals(2 + 5, t().cols.length);

		// Ao abrir, os anos voltam a ser os das datas gravadas, com os seus valores.
		fmeMain.abrir(f);
		// abrir restores the saved end date as well as the plan, so the three years and the 300 in
		// val_2 come back.
		assertEquals("2012-06-30", CBData.Operacao.getByName("endInv").v);
		assertEquals(3 + 5, t().cols.length);
		assertEquals("2012", t().cols[4].header);
		assertEquals("300", t().getColValue("val_2", 0));
		assertEquals("1000.0", t().getColValue("total", 0));
	}

	@Test
	public void financiamentoTemDeIgualarOInvestimentoEFundamentacao()
	{
		fmeMain.frame.select_page("Financ");
		// Marking the fisheries measure makes the justification required. With no investment yet,
		// the equality check does not fire.
		CBData.Operacao.getByName("pescacheck").setStringValue("1");
		String s = Arranque.texto(pag.validar_pg());
		assertFalse(s, s.contains("O Financiamento Total deve ser igual"));
		assertTrue(s, s.contains("Fundamentação das Fontes de Financiamento - Preenchimento obrigatório"));

		Frame_Operacao op = (Frame_Operacao) Arranque.pagina("Operacao");
		Arranque.escrever(op.getJTextField_initInv(), "2010-01-01");
		Arranque.escrever(op.getJTextField_endInv(), "2011-12-31");
		CBTabela_especies p = CBData.pesca;
		// Trace: 2 × 250 = 500 plus 6% VAT is 530. It is dated in the plan's second year, so it
		// lands in val_1 of row 6.
		Arranque.celula(p, "qtd", 0, "2");
		Arranque.celula(p, "valor_unit", 0, "250");
		Arranque.celula(p, "t_iva", 0, "6");
		Arranque.celula(p, "data", 0, "2011/02");
		assertEquals("530", t().getColValue("val_1", 6));
		// Financing of 500 against an investment of 530 produces the equality error. Adding 30 in
		// row 3 makes 530 and clears it.
		Arranque.celula(t(), "val_1", 0, "500");
		Arranque.escrever(pag.getJTextArea_Fundam1(), "Capitais próprios e apoio.");
		// Text typed in the area is stored in DescInd under "fund", the field that validation
		// checks.
		assertEquals("Capitais próprios e apoio.", CBData.DescInd.getByName("fund").v);
		s = Arranque.texto(pag.validar_pg());
		assertTrue(s, s.contains("O Financiamento Total deve ser igual ao Investimento Total."));
		assertFalse(s, s.contains("Fundamentação das Fontes"));
		Arranque.celula(t(), "val_1", 3, "30");
		assertFalse(Arranque.texto(pag.validar_pg()).contains("O Financiamento Total deve ser igual"));

		// Novo formulário (escolhido noutra página): o plano e a fundamentação ficam vazios.
		fmeMain.frame.select_page(0);
		Arranque.novo();
		assertEquals("", t().getColValue("val_1", 0));
		// Only values are cleared; the fixed account descriptions stay.
		assertEquals("Capitais próprios", t().getColValue("conta_d", 0));
		assertEquals("", CBData.DescInd.getByName("fund").v);
		assertEquals("", pag.getJTextArea_Fundam1().getText());
	}

	@Test
	public void gravarEAbrirPoeCadaLinhaNaSuaChave() throws Exception
	{
		Arranque.celula(t(), "val_0", 0, "100");
		Arranque.celula(t(), "val_0", 1, "200");
		Arranque.escrever(pag.getJTextArea_Fundam1(), "Texto <com> & sinais");
		String xml = XMLDataHandler.xmlDocument(fmeMain.frame.data);
		// Each row is saved as a Reg keyed by its account. An untouched row (account 15) still
		// writes an empty val_0.
		assertTrue(xml, xml.contains("<Reg><conta>15</conta><val_0></val_0>"));

		// Um ficheiro sem a linha 11: a linha 12 continua no seu lugar.
		String sem11 = xml.replaceFirst("<Reg><conta>11</conta>.*?</Reg>\n", "");
		Arranque.novo();
		// Reading goes by account, not by position, so account 12's 200 stays in row 1 and row 0
		// is left empty.
		fmeMain.frame.ler(sem11.getBytes("UTF-8"));
		assertEquals("", t().getColValue("val_0", 0));
		assertEquals("200", t().getColValue("val_0", 1));
		// Totals are recomputed on reading: 200 is the only value, so it is 100% of the year.
		assertEquals("200", t().getColValue("val_0", 5));
		assertEquals("100.0", t().getColValue("perc", 1));
		assertEquals("Capitais próprios", t().getColValue("conta_d", 0));
		// The <, > and & in the text survive the XML round trip.
		assertEquals("Texto <com> & sinais", CBData.DescInd.getByName("fund").v);
	}
}
