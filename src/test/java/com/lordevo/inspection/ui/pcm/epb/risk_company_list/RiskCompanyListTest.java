/*
 * Checks the risk-level list opened from the bureau home's risk tile: the tab counts, the request
 * filters and switching between levels. Each level tab sends a request with its riskStatus and the
 * logged-in industry code, and the list then shows that level's companies. Tapping a company opens
 * its home with it set as the current company.
 */
package com.lordevo.inspection.ui.pcm.epb.risk_company_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordevo.inspection.AppContext;
import com.lordevo.inspection.AppDriver;
import com.lordevo.inspection.R;
import com.lordevo.inspection.backend.Backend;
import com.lordevo.inspection.ui.pcm.company.company_home.CompanyHomeActivity;
import com.lordevo.inspection.ui.pcm.main.home.EpbHomeTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Companies by risk level, from the bureau home's risk tiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class RiskCompanyListTest {
    @Rule
    public final AppDriver app = new AppDriver();

    @Test
    public void eachRiskLevelListsItsCompaniesOfTheChosenIndustry() {
        EpbHomeTest.login(app);
        app.click(R.id.ll_gfx_content);
        app.await(RiskCompanyListActivity.class);
        app.awaitText("精工金属制品厂");
        // The tab titles carry each level's count from the data: one high-risk and one risk-free
        // company, none in between.
        assertTrue(app.texts().containsAll(Arrays.asList("高风险(1)", "中风险(0)", "低风险(0)", "无风险(1)")));
        Backend.Recorded high = app.last("user/api/v3/companyDiskList");
        // The list opens on the high-risk tab, which asks with riskStatus 1.
        assertEquals("1", high.params.get("riskStatus"));
        assertEquals(EpbHomeTest.INDUSTRY, high.params.get("industryCode"));

        app.click(R.id.rb_status_4);
        app.awaitText("恒通五金加工厂");
        assertEquals("4", app.last("user/api/v3/companyDiskList").params.get("riskStatus"));
        // The earlier level's company must be gone, so switching replaces the rows rather than
        // adding to them.
        assertFalse(app.texts().contains("精工金属制品厂"));

        app.tap("恒通五金加工厂");
        app.await(CompanyHomeActivity.class);
        assertEquals("c4", AppContext.getInstance().getCompany().getId());
    }
}
